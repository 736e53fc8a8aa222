package com.peltano.nashik.model;

/**
 * A month and its year, as split from a "MMM-yyyy" label.
 */
public class MonthYear {

    private final String month;
    private final String year;

    public MonthYear(String month, String year) {
        this.month = month;
        this.year = year;
    }
}
