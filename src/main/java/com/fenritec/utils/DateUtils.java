/*
 * Formats epoch milliseconds and Dates into display strings and measures whole-day differences.
 * The longTo* helpers build a device-locale formatter on each call, and formatDate(Date, String)
 * builds an English one. formatDate(Date) reuses one shared English dd-MM-yyyy formatter. The
 * string form of dayDifferenceBetween parses with a formatter supplied by the caller and defers to
 * the Date form.
 */
package com.fenritec.utils;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    private final static String TAG = DateUtils.class.getSimpleName();

    // APP date formatter.
    private final static SimpleDateFormat appDateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

    public static boolean dateIsInTheFuture(Date date) {
        // Strictly later than now; a date equal to now to the millisecond counts as neither future
        // nor past.
        return date.compareTo(new Date()) > 0;
    }

    public static boolean dateIsInThePast(Date date) {
        return date.compareTo(new Date()) < 0;
    }

    /**
     * Day count from dateText2 to dateText1. Returns -1000 when a parse yields null, and 0 when
     * parsing throws, which is the same as a same-day result.
     */
    public static long dayDifferenceBetween(String dateText1, String dateText2, SimpleDateFormat formatter) {
        try {
            Date date1 = formatter.parse(dateText1);
            Date date2 = formatter.parse(dateText2);

            if (date1 == null || date2 == null)
                return -1000;

            // Passes the parsed Dates to the Date overload, which truncates partial days.
            return dayDifferenceBetween(date1, date2);
        } catch (ParseException pe) {
            ExceptionHandler.logD(TAG, pe);
            return 0;
        }
    }

    public static String formatDate(Date date) {
        // Uses the one static formatter on every call instead of creating a new one.
        return appDateFormatter.format(date);
    }

    /**
     * Get current date and time in UTC
     */
    public static String getCurrentDateTimeAccordingToUTC() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted Z is a literal letter, correct only because the zone is set to UTC below, so
        // a result ends like .123Z.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss.SSS'Z'", Locale.ENGLISH);
        TimeZone myTimeZone = TimeZone.getTimeZone("UTC");
        formatter.setTimeZone(myTimeZone);
        return formatter.format(date);
    }

    @NonNull
    public static String longToDate(long time) {
        // 3 Nov 2016
        final SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        // The device locale decides the month names, so the output varies by language.
        return sdf.format(new Date(time));
    }

    @NonNull
    public static String longToDateMonth(long time) {
        // November 2016
        final SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        return sdf.format(new Date(time));
    }

    @NonNull
    public static String longToDateMonthShort(long time) {
        // Nov 2016
        final SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        return sdf.format(new Date(time));
    }

    @NonNull
    public static String longToDateTime(long time) {
        // 3 Nov 2016 15:06
        final SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault());
        return sdf.format(new Date(time));
    }

    @NonNull
    public static String longToDay(long time) {
        // Wed
        final SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.getDefault());
        return sdf.format(new Date(time));
    }

    @NonNull
    public static String longToDayMonth(long time) {
        // 3
        // Nov
        final SimpleDateFormat sdf = new SimpleDateFormat("d\nMMM", Locale.getDefault());
        // The pattern contains a newline, so the day and month come out on separate lines.
        final String dayMonth = sdf.format(new Date(time));

        // Removes every period, such as one a locale adds to abbreviated month names, so the
        // output has none.
        if (dayMonth.contains(".")) {
            return dayMonth.replace(".", "");
        } else {
            return dayMonth;
        }
    }

    @NonNull
    public static String longToHoursAndMinutes(long time) {
        // 15:06
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return sdf.format(new Date(time));
    }

    @NonNull
    public static String longToMinsAndSeconds(long time) {
        // 15:55
        final SimpleDateFormat sdf = new SimpleDateFormat("ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Formats the elapsed minutes and seconds, so 65000 gives "01:05" in any zone. Spans of an
        // hour or more show the total minutes.
        return String.format(Locale.getDefault(), "%02d:%s",
                TimeUnit.MILLISECONDS.toMinutes(time), sdf.format(new Date(time)));
    }

    @NonNull
    public static String longToMonth(long time) {
        // Nov
        final SimpleDateFormat sdf = new SimpleDateFormat("MMM", Locale.getDefault());
        final String month = sdf.format(new Date(time));

        // Same period stripping as longToDayMonth.
        if (month.contains(".")) {
            return month.replace(".", "");
        } else {
            return month;
        }
    }

    public static String formatDate(Date date, String format) {
        // English names regardless of device language, unlike the longTo* helpers.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        return simpleDateFormat.format(date);
    }

    public static long dayDifferenceBetween(@NonNull Date date1, @NonNull Date date2) {
        final long dateDiff = date1.getTime() - date2.getTime();
        ExceptionHandler.logD(TAG, "[" + TimeUnit.DAYS.convert(dateDiff, TimeUnit.MILLISECONDS) + "]");
        // Truncates toward zero: 36 hours gives 1, 23 hours gives 0 and minus 36 hours gives -1,
        // and a later date1 gives a positive count.
        return TimeUnit.DAYS.convert(dateDiff, TimeUnit.MILLISECONDS);
    }
}
