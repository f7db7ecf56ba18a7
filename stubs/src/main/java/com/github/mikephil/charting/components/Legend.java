// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1 API), which no registry serves.
// Only the members that the history charts (screens/home/history, HistoryChartsViewBinding) call,
// plus what the small renderers of this stand-in need.
package com.github.mikephil.charting.components;

/** The row of colour squares and labels drawn under the chart while enabled. */
public class Legend extends ComponentBase {

    private float mFormSize = 8f;

    public Legend() {
        mTextSize = 10f;
        mYOffset = 3f;
    }

    public float getFormSize() {
        return mFormSize;
    }
}
