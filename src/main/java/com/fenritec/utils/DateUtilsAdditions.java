/*
 * Extends Android's DateUtils with date pattern constants, formatters for today or a given Date,
 * and a list of the Sundays in a range. Each formatter is built per call with the device's default
 * locale, so weekday names follow the device language.
 */
package com.fenritec.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateUtilsAdditions extends android.text.format.DateUtils {

    public static final String DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String DATE_FORMAT_DD_MMMM_YYYY_HH_MM_SS = "dd/MM/yyyy HH:mm:ss";
    public static final String DATE_FORMAT_MM_DD_YY = "MM/dd/yy";
    public static final String DATE_FORMAT_MOTD = "yyyy-MMMM-dd";
    /**
     * Same pattern as DATE_FORMAT_MOTD.
     */
    public static final String DATE_FORMAT_YYYY_MMMM_DD = "yyyy-MMMM-dd";
    public static final String DATE_FORMAT_MMMM_YYYY = "MMMM, yyyy";

    public static String getTodayString(String dateFormat) {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
        return dateFormatter.format(date);
    }

    public static String getDateString(String dateFormat, Date date) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
        return dateFormatter.format(date);
    }

    public static String getDayFromDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
        return dateFormat.format(date);
    }

    public static String getWeekdayFromDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
        return dateFormat.format(date);
    }

    public static ArrayList<Date> sundaysBetween(Date start, Date end) {
        ArrayList<Date> allSundays = new ArrayList<>();

        Calendar startCal;
        Calendar endCal;

        startCal = Calendar.getInstance();
        startCal.setTime(start);

        endCal = Calendar.getInstance();
        endCal.setTime(end);

        // Steps one day at a time from the start's time of day up to and including end. If end
        // falls earlier in its day, that last day is skipped: a Sunday start at 10:00 with the
        // same day ending at 09:00 returns nothing.
        while (startCal.after(endCal) == false) {
            if (startCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                // getTime returns a new Date, so later steps do not change stored entries.
                allSundays.add(startCal.getTime());
            }

            startCal.add(Calendar.DATE, 1);
        }

        return allSundays;
    }
}
