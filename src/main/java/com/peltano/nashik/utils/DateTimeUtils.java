package com.peltano.nashik.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date picker and date-text conversions. The screens show dates as dd-MM-yyyy
 * (ClassGlobal.dateFormat) and send them to the server as yyyy-MM-dd.
 */
public class DateTimeUtils {

    /**
     * Receives the picked date, formatted in the pattern given to the picker.
     */
    public interface SetDateTime {
        void setDate(String date);

        void setTime(String time);
    }

    private static final String DATABASE_FORMAT = "yyyy-MM-dd";
    private static final String NORMAL_FORMAT = "dd-MM-yyyy";

    /**
     * The static getDate opens its picker for the newest instance whose screen is still open, so a
     * closed screen never receives a date: one instance a screen, the newest last.
     */
    private static final List<DateTimeUtils> instances = new ArrayList<>();

    private final Activity activity;
    private final SetDateTime listener;

    public DateTimeUtils(Context context, Activity activity, SetDateTime listener) {
        this.activity = activity;
        this.listener = listener;
        instances.removeIf(old -> old.activity == activity || old.activity.isDestroyed());
        instances.add(this);
    }

    /**
     * Shows a date picker starting at today. minDate and maxDate are texts in format, and either
     * may be null or empty for no bound. The pick goes to the listener as text in format.
     */
    public void openDatePicker(final String format, String minDate, String maxDate) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            listener.setDate(getFormattedDate(picked.getTime(), format));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Date min = parse(minDate, format);
        if (min != null) {
            dialog.getDatePicker().setMinDate(min.getTime());
        }
        Date max = parse(maxDate, format);
        if (max != null) {
            dialog.getDatePicker().setMaxDate(max.getTime());
        }
        dialog.show();
    }

    public static void getDate(String format, String minDate, String maxDate) {
        for (int i = instances.size() - 1; i >= 0; i--) {
            Activity activity = instances.get(i).activity;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                instances.get(i).openDatePicker(format, minDate, maxDate);
                return;
            }
        }
    }

    public static String getCurrentDate(String format) {
        return getFormattedDate(new Date(), format);
    }

    public static String getFormattedDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    /**
     * The date seven days before today, in format.
     */
    public static String getOneWeekPrevDate(String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return getFormattedDate(calendar.getTime(), format);
    }

    /**
     * The month the given number of months before the current one, as "MMM-yyyy" (e.g.
     * "Mar-2024"), the form of the near-expiry report's month labels. format is not used.
     */
    public static String getOldMonths(String format, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -months);
        return getFormattedDate(calendar.getTime(), "MMM-yyyy");
    }

    /**
     * dd-MM-yyyy to yyyy-MM-dd. A text that does not parse (or null) comes back unchanged.
     */
    public static String getDatabaseDateFormat(String date) {
        return convert(date, NORMAL_FORMAT, DATABASE_FORMAT);
    }

    /**
     * yyyy-MM-dd to dd-MM-yyyy. A text that does not parse (or null) comes back unchanged.
     */
    public static String getNormalDateFormat(String date) {
        return convert(date, DATABASE_FORMAT, NORMAL_FORMAT);
    }

    public static String getDatabaseDateFormatDMY(String date) {
        return getNormalDateFormat(date);
    }

    private static String convert(String date, String from, String to) {
        Date parsed = parse(date, from);
        return parsed == null ? date : getFormattedDate(parsed, to);
    }

    private static Date parse(String date, String format) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat parser = new SimpleDateFormat(format, Locale.ENGLISH);
        parser.setLenient(false);
        try {
            return parser.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
