/*
 * Turns an x-axis position from 0 to 6 into a short day label taken from the given list, cutting
 * each name to three characters, or to fewer when the name is shorter.
 */
package com.fenritec.screens.home.history.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.fenritec.utils.ExceptionHandler;

import java.util.ArrayList;

public class DayAxisValueFormatter extends ValueFormatter {

    /**
     * Kept by reference, so later changes to the caller's list show up in the labels.
     */
    private final ArrayList<String> weekDayIndexing;

    public DayAxisValueFormatter(ArrayList<String> weekDayIndexing) {
        this.weekDayIndexing = weekDayIndexing;
    }

    @Override
    public String getFormattedValue(float value) {

        // Positions outside 0..6 get an empty label whatever the list's size. A fractional value
        // such as 2.7 is truncated to index 2.
        if (value < 0 || value >= 7) {
            return "";
        } else {
            String formattedString;
            // fall back to shorter abbreviations when the day name is too short
            try {
                // substring(0, 3) throws when the name has fewer than three characters, which
                // sends control to the two-character try and then the one-character try; for
                // example "Mo" is returned by the second try.
                formattedString = weekDayIndexing.get((int) value).substring(0, 3);
            } catch (Exception e0) {
                ExceptionHandler.logD("DayAxisValueFormatter.getFormattedVal03", e0);
                try {
                    formattedString = weekDayIndexing.get((int) value).substring(0, 2);
                } catch (Exception e1) {
                    ExceptionHandler.logD("DayAxisValueFormatter.getFormattedVal02", e1);
                    formattedString = weekDayIndexing.get((int) value).substring(0, 1);
                }
            }

            return formattedString;
        }
    }
}
