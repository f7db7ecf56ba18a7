/*
 * Opens a date picker dialog preset to a dd/MM/yyyy string or today, optionally bounded by min and
 * max epoch milliseconds, and hands the chosen day to a callback. trim separately zeroes the time
 * of a Date to local midnight. Any failure while building the dialog is logged and no dialog is
 * shown.
 */
package com.fenritec.utils;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;

import com.fenritec.R;
import com.fenritec.screens.home.menu.billpay.interfaces.DatePickerInterface;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Date picker helper class
 */
public class DatePickerUtil {

    private static final String TAG = DatePickerUtil.class.getSimpleName();

    public static void showDateSelector(Context mContext, DatePickerInterface dpi, String selectedDate, Long minDate, Long maxDate) {
        try {
            final Calendar c = Calendar.getInstance();
            // A null selectedDate throws here and reaches the outer catch.
            if (!selectedDate.isEmpty()) {
                try {
                    @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    Date calendarDate = formatter.parse(selectedDate);
                    if (calendarDate != null) {
                        c.setTime(calendarDate);
                    }
                } catch (Exception ex) {
                    ExceptionHandler.logD(TAG, ex);
                    // An unparseable string falls back to today instead of aborting.
                    c.setTime(new Date());
                }
            } else {
                c.setTime(new Date());
            }
            int mYear = c.get(Calendar.YEAR);
            // Calendar months are zero-based, matching what DatePickerDialog expects, so no
            // adjustment is needed.
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, R.style.MySpinnerDatePickerStyle,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // The new calendar starts at the current time of day, so the delivered
                        // Date keeps that time; trim can strip it.
                        Calendar calendar = new GregorianCalendar();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // A null callback still shows the dialog but drops the choice.
                        if (dpi != null) {
                            dpi.onChoosedDate(calendar.getTime());
                        }
                    }, mYear, mMonth, mDay);

            // Zero disables a bound; a null bound throws on unboxing and is caught below.
            if (minDate != 0l) {
                datePickerDialog.getDatePicker().setMinDate(minDate);
            }

            if (maxDate != 0l) {
                datePickerDialog.getDatePicker().setMaxDate(maxDate);
            }

            datePickerDialog.show();
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    public static Date trim(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        return c.getTime();
    }
}
