/*
 * Stand-in for com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker of the
 * singledateandtimepicker library, which no registry serves. Only the members the app calls, as a
 * small working view: a row of the platform's android.widget.NumberPicker wheels (day list, day of
 * month, month, year, hour, minute), each shown or hidden by its setDisplay... switch, all editing
 * one selected date that getDate returns. The date is kept inside [min date, max date] (and not in
 * the past when it must be on the future): a wheel turned past a bound snaps back to it.
 * The platform wheel always shows three rows in one flat style, so setVisibleItemCount and setCurved
 * do nothing.
 */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {

    /**
     * The day list reaches this many days before and after the selected day, cut at the min and max
     * dates; without a min or max date the year wheel reaches this many years around now.
     */
    private static final int DAYS_AROUND_SELECTED = 365;
    private static final int YEARS_AROUND_NOW = 100;

    private final Calendar selected = Calendar.getInstance();
    private Date minDate;
    private Date maxDate;
    private boolean mustBeOnFuture = false;
    private boolean displayMonthNumbers = false;
    private boolean cyclic = true;

    private NumberPicker daysPicker;
    private NumberPicker dayOfMonthPicker;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;
    private NumberPicker hoursPicker;
    private NumberPicker minutesPicker;

    /**
     * First day of the day list, at midnight; the list index counts days from it.
     */
    private final Calendar daysStart = Calendar.getInstance();

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);

        daysPicker = addWheel(context);
        dayOfMonthPicker = addWheel(context);
        monthPicker = addWheel(context);
        yearPicker = addWheel(context);
        hoursPicker = addWheel(context);
        minutesPicker = addWheel(context);

        // Same default wheels as the library: the day list, hours and minutes.
        dayOfMonthPicker.setVisibility(GONE);
        monthPicker.setVisibility(GONE);
        yearPicker.setVisibility(GONE);

        daysPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Calendar day = (Calendar) daysStart.clone();
            day.add(Calendar.DAY_OF_YEAR, newVal);
            selected.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            onWheelChanged();
        });
        dayOfMonthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selected.set(Calendar.DAY_OF_MONTH, newVal);
            onWheelChanged();
        });
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setKeepingDay(selected.get(Calendar.YEAR), newVal);
            onWheelChanged();
        });
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setKeepingDay(newVal, selected.get(Calendar.MONTH));
            onWheelChanged();
        });
        hoursPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selected.set(Calendar.HOUR_OF_DAY, newVal);
            onWheelChanged();
        });
        minutesPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selected.set(Calendar.MINUTE, newVal);
            onWheelChanged();
        });

        hoursPicker.setMinValue(0);
        hoursPicker.setMaxValue(23);
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(59);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        updateMonthLabels();
        refreshWheels();
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * Moves to another month or year on the same day of the month, or on its last day when the new
     * month is shorter (31 March to April gives 30 April).
     */
    private void setKeepingDay(int year, int month) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.YEAR, year);
        selected.set(Calendar.MONTH, month);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void onWheelChanged() {
        clampToBounds();
        refreshWheels();
    }

    /**
     * The earliest date allowed: the min date, or now when the date must be on the future, the later
     * of the two when both apply.
     */
    private Date getEffectiveMinDate() {
        Date min = minDate;
        if (mustBeOnFuture) {
            Date now = new Date();
            if (min == null || min.before(now)) {
                min = now;
            }
        }
        return min;
    }

    private void clampToBounds() {
        Date min = getEffectiveMinDate();
        if (min != null && selected.getTime().before(min)) {
            selected.setTime(min);
        }
        if (maxDate != null && selected.getTime().after(maxDate)) {
            selected.setTime(maxDate);
        }
    }

    /**
     * Sets every wheel's range and position from the selected date and the bounds.
     */
    private void refreshWheels() {
        Date min = getEffectiveMinDate();
        Calendar now = Calendar.getInstance();

        // Day list: a year either side of the selected day, cut at the min and max dates' days.
        Calendar first = (Calendar) selected.clone();
        first.add(Calendar.DAY_OF_YEAR, -DAYS_AROUND_SELECTED);
        if (min != null && first.getTime().before(min)) {
            first.setTime(min);
        }
        toMidnight(first);
        Calendar last = (Calendar) selected.clone();
        last.add(Calendar.DAY_OF_YEAR, DAYS_AROUND_SELECTED);
        if (maxDate != null && last.getTime().after(maxDate)) {
            last.setTime(maxDate);
        }
        toMidnight(last);
        if (last.before(first)) {
            last = (Calendar) first.clone();
        }
        daysStart.setTime(first.getTime());
        int dayCount = daysBetween(first, last) + 1;
        String[] dayLabels = new String[dayCount];
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE d MMM", Locale.getDefault());
        Calendar day = (Calendar) first.clone();
        for (int i = 0; i < dayCount; i++) {
            dayLabels[i] = dayFormat.format(day.getTime());
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        Calendar selectedDay = (Calendar) selected.clone();
        toMidnight(selectedDay);
        setRange(daysPicker, 0, dayCount - 1, dayLabels);
        daysPicker.setValue(Math.max(0, Math.min(dayCount - 1, daysBetween(first, selectedDay))));

        // Years: from the min date's year (or a century back) to the max date's year (or a century on).
        int minYear = min != null ? yearOf(min) : now.get(Calendar.YEAR) - YEARS_AROUND_NOW;
        int maxYear = maxDate != null ? yearOf(maxDate) : now.get(Calendar.YEAR) + YEARS_AROUND_NOW;
        if (maxYear < minYear) {
            maxYear = minYear;
        }
        setRange(yearPicker, minYear, maxYear, null);
        yearPicker.setValue(selected.get(Calendar.YEAR));

        monthPicker.setValue(selected.get(Calendar.MONTH));
        setRange(dayOfMonthPicker, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), null);
        dayOfMonthPicker.setValue(selected.get(Calendar.DAY_OF_MONTH));
        hoursPicker.setValue(selected.get(Calendar.HOUR_OF_DAY));
        minutesPicker.setValue(selected.get(Calendar.MINUTE));

        applyCyclic();
    }

    /**
     * Changes a wheel's range; its labels are dropped first, as the platform wheel needs at least as
     * many labels as values at every step.
     */
    private static void setRange(NumberPicker wheel, int min, int max, String[] labels) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
    }

    private static void toMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Whole days from one midnight to another, counted on the calendar so that a daylight saving
     * change does not cut a day short.
     */
    private static int daysBetween(Calendar fromMidnight, Calendar toMidnight) {
        Calendar cursor = (Calendar) fromMidnight.clone();
        int days = 0;
        if (!toMidnight.before(cursor)) {
            int guess = (int) ((toMidnight.getTimeInMillis() - cursor.getTimeInMillis()) / 86400000L);
            cursor.add(Calendar.DAY_OF_YEAR, guess);
            days = guess;
            while (cursor.before(toMidnight)) {
                cursor.add(Calendar.DAY_OF_YEAR, 1);
                days++;
            }
            while (cursor.after(toMidnight)) {
                cursor.add(Calendar.DAY_OF_YEAR, -1);
                days--;
            }
        } else {
            return -daysBetween(toMidnight, fromMidnight);
        }
        return days;
    }

    private static int yearOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    private void updateMonthLabels() {
        String[] labels = new String[12];
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortMonths();
        for (int i = 0; i < 12; i++) {
            labels[i] = displayMonthNumbers ? String.format(Locale.getDefault(), "%02d", i + 1) : names[i];
        }
        monthPicker.setDisplayedValues(labels);
    }

    private void applyCyclic() {
        daysPicker.setWrapSelectorWheel(cyclic);
        dayOfMonthPicker.setWrapSelectorWheel(cyclic);
        monthPicker.setWrapSelectorWheel(cyclic);
        hoursPicker.setWrapSelectorWheel(cyclic);
        minutesPicker.setWrapSelectorWheel(cyclic);
        // Years run one way only.
        yearPicker.setWrapSelectorWheel(false);
    }

    /**
     * The selected date and time, seconds cleared.
     */
    public Date getDate() {
        return selected.getTime();
    }

    /**
     * Selects this date, kept inside the bounds. null is ignored.
     */
    public void setDefaultDate(Date date) {
        if (date == null) {
            return;
        }
        selected.setTime(date);
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        onWheelChanged();
    }

    /**
     * The earliest date that can be picked; a selection before it moves up to it.
     */
    public void setMinDate(Date minDate) {
        this.minDate = minDate;
        onWheelChanged();
    }

    /**
     * The latest date that can be picked; a selection after it moves back to it.
     */
    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        onWheelChanged();
    }

    /**
     * When true, no date before now can be picked.
     */
    public void setMustBeOnFuture(boolean mustBeOnFuture) {
        this.mustBeOnFuture = mustBeOnFuture;
        onWheelChanged();
    }

    public void setVisibleItemCount(int visibleItemCount) {
    }

    /**
     * Whether the wheels go round from their last value back to the first (years excepted).
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        applyCyclic();
    }

    public void setCurved(boolean curved) {
    }

    /**
     * The day list: one wheel of whole dates ("Mon 12 Jan").
     */
    public void setDisplayDays(boolean displayDays) {
        daysPicker.setVisibility(displayDays ? VISIBLE : GONE);
    }

    public void setDisplayDaysOfMonth(boolean displayDaysOfMonth) {
        dayOfMonthPicker.setVisibility(displayDaysOfMonth ? VISIBLE : GONE);
    }

    public void setDisplayMonths(boolean displayMonths) {
        monthPicker.setVisibility(displayMonths ? VISIBLE : GONE);
    }

    /**
     * Shows the months as numbers (01 to 12) instead of their names.
     */
    public void setDisplayMonthNumbers(boolean displayMonthNumbers) {
        this.displayMonthNumbers = displayMonthNumbers;
        updateMonthLabels();
    }

    public void setDisplayYears(boolean displayYears) {
        yearPicker.setVisibility(displayYears ? VISIBLE : GONE);
    }

    public void setDisplayHours(boolean displayHours) {
        hoursPicker.setVisibility(displayHours ? VISIBLE : GONE);
    }

    public void setDisplayMinutes(boolean displayMinutes) {
        minutesPicker.setVisibility(displayMinutes ? VISIBLE : GONE);
    }
}
