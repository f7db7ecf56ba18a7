/*
 * Progress bar that counts in steps. stepCount, set from the XML attribute or setStepCount, turns
 * a step value into the width fraction that the parent ProgressBar animates to.
 */
package com.fenritec.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.fenritec.R;

public class ParkingProgressBar extends ProgressBar {

    private float endValue;
    private float startFromValue;
    private float stepCount;

    /**
     * Without attrs, stepCount stays 0 until setStepCount is called.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {

            final TypedArray typedArray =
                    getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ParkingProgressBar,
                            0, 0);

            try {
                stepCount = typedArray.getInt(0, 0);
            } finally {
                typedArray.recycle();
            }
        }
    }

    public ParkingProgressBar(Context context) {
        super(context);
        init(null);
    }


    public ParkingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public float getEndValue() {
        return endValue;
    }

    public float getStartFromValue() {
        return startFromValue;
    }

    public float getStepCount() {
        return stepCount;
    }

    public void setEndValue(float endValue) {
        this.endValue = endValue;
    }

    public void setStartFromValue(float startFromValue) {
        this.startFromValue = startFromValue;
    }

    public void setStepCount(float stepCount) {
        this.stepCount = stepCount;
    }

    /**
     * Divides by stepCount to get a width fraction: 4 of 10 steps gives 0.4, so the bar fills 40%
     * of its width. The endValue field keeps whatever setEndValue stored.
     */
    public void startProgressWithAnimation(float endValue) {
        startAnimation(endValue / stepCount);
    }
}
