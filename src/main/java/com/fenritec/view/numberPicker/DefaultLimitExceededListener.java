/*
 * Logs each attempt to set the picker past a limit at verbose level, giving the refused value and
 * the bound.
 */
package com.fenritec.view.numberPicker;

import android.util.Log;

import java.util.Locale;

/**
 * The default limit exceeded listener for NumberPicker
 */
public class DefaultLimitExceededListener implements LimitExceededListener {

    @Override
    public void limitExceeded(int limit, int value) {
        String message = String.format(Locale.getDefault(), "NumberPicker cannot set to %d because the limit is %d.", value, limit);
        Log.v(this.getClass().getSimpleName(), message);
    }
}
