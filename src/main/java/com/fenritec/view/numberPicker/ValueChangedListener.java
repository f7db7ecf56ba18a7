package com.fenritec.view.numberPicker;

/**
 * The interface which provides methods for custom NumberPicker value changed callback functions.
 */
public interface ValueChangedListener {

    /**
     * The custom value changed callback function.
     *
     * @param value  the current value.
     * @param action the action which changed the value.
     */
    void valueChanged(int value, ActionEnum action);
}
