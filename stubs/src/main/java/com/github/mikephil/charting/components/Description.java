// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1 API), which no registry serves.
// Only the members that the history charts (screens/home/history, HistoryChartsViewBinding) call,
// plus what the small renderers of this stand-in need.
package com.github.mikephil.charting.components;

/** The small text drawn in the chart's bottom right corner while enabled. */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() {
        mTextSize = 8f;
    }

    public String getText() {
        return text;
    }
}
