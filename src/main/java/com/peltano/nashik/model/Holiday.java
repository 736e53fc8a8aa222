/*
 * Holds one holiday entry decoded by Gson: a date and a message taken from fld_holiday_date and
 * fld_holiday_message.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Holiday {
    @SerializedName("fld_holiday_date")
    @Expose
    private String fldHolidayDate;
    @SerializedName("fld_holiday_message")
    @Expose
    private String fldHolidayMessage;

    public String getFldHolidayDate() {
        return fldHolidayDate;
    }

    public void setFldHolidayDate(String fldHolidayDate) {
        this.fldHolidayDate = fldHolidayDate;
    }

    public String getFldHolidayMessage() {
        return fldHolidayMessage;
    }

    public void setFldHolidayMessage(String fldHolidayMessage) {
        this.fldHolidayMessage = fldHolidayMessage;
    }
}
