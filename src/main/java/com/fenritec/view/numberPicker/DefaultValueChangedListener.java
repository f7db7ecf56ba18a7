/*
 * Logs each picker value change at verbose level, naming how it changed.
 */
package com.fenritec.view.numberPicker;

import android.util.Log;

import java.util.Locale;

/**
 * The default value change listener for NumberPicker
 */
public class DefaultValueChangedListener implements ValueChangedListener {

    @Override
    public void valueChanged(int value, ActionEnum action) {
        String actionStr;
        if (action == ActionEnum.MANUAL) {
            actionStr = "manually set";
        } else if (action == ActionEnum.INCREMENT) {
            actionStr = "incremented";
        } else {
            actionStr = "decremented";
        }
        String message = String.format(Locale.getDefault(), "NumberPicker is %s to %d", actionStr, value);
        Log.v(this.getClass().getSimpleName(), message);
    }
}
