/*
 * Holds one year entry as three string fields with getters and setters and no conversion. toString
 * returns fld_year, so a widget that displays items through toString shows that value, or "null"
 * if it is unset.
 */
package com.peltano.nashik.model;

public class Year {

    String fld_year;
    String fld_year_id;
    String fld_current_year;

    public String getFld_year_id() {
        return fld_year_id;
    }

    public void setFld_year_id(String fld_year_id) {
        this.fld_year_id = fld_year_id;
    }


    public String getFld_year() {
        return fld_year;
    }

    public void setFld_year(String fld_year) {
        this.fld_year = fld_year;
    }

    public String getFld_current_year() {
        return fld_current_year;
    }

    public void setFld_current_year(String fld_current_year) {
        this.fld_current_year = fld_current_year;
    }

    @Override
    public String toString() {
        return fld_year;
    }
}
