/*
 * Converts epoch-millisecond Long values to Date and back, passing null through unchanged.
 */
package com.peltano.nashik.utils;

import java.util.Date;

public class DateConverter {
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }
}
