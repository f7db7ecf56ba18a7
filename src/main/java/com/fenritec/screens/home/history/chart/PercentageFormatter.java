package com.fenritec.screens.home.history.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class PercentageFormatter extends ValueFormatter {

    protected DecimalFormat mFormat;

    public PercentageFormatter() {
        // One decimal place with grouped thousands; 1234.56 becomes "1,234.6" under a locale that
        // groups with commas.
        mFormat = new DecimalFormat("###,###,##0.0");
    }

    /**
     * Called when a value (from labels inside the chart) is formatted before being drawn.
     *
     * @param value The original float value to format.
     * @return The formatted string label.
     */
    @Override
    public String getFormattedValue(float value) {
        // The value is printed as given, so 45 shows as "45.0 %".
        return mFormat.format(value) + " %";
    }
}
