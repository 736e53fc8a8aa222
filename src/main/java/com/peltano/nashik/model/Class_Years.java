package com.peltano.nashik.model;

/**
 * A financial year ("2023-2024") for the incentive report spinners, built from the
 * fld_year_id/fld_year pair of the years reply. Year's toString gives the spinner its label.
 */
public class Class_Years extends Year {

    public Class_Years(String year_id, String year) {
        fld_year_id = year_id;
        fld_year = year;
    }

    public String getYear() {
        return fld_year;
    }

    public String getYear_id() {
        return fld_year_id;
    }
}
