package com.fenritec.view.numberPicker;

/**
 * The interface which provides methods for custom NumberPicker limit exceeded callback functions.
 */
public interface LimitExceededListener {

    /**
     * The custom limit exceeded callback function.
     *
     * @param limit the minimum or maximum limit to which the set value exceed.
     * @param value the set value.
     */
    void limitExceeded(int limit, int value);
}
