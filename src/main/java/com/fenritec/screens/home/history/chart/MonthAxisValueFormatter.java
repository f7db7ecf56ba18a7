/*
 * Maps an x-axis position to the first three characters of the matching month name, and gives an
 * empty label for positions below 0 or at or past the list's size.
 */
package com.fenritec.screens.home.history.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

public class MonthAxisValueFormatter extends ValueFormatter {

    private final ArrayList<String> monthIndexing;

    public MonthAxisValueFormatter(ArrayList<String> monthIndexing) {
        this.monthIndexing = monthIndexing;

    }

    @Override
    public String getFormattedValue(float value) {

        if (!(value < monthIndexing.size() && value >= 0)) {
            return "";
        } else {
            return monthIndexing.get((int) value).substring(0, 3);
        }
    }
}
