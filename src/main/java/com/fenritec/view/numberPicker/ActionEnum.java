package com.fenritec.view.numberPicker;

/**
 * Enumeration used to communicate actions for callbacks
 */
public enum ActionEnum {
    /**
     * MANUAL marks values typed into the text field and committed.
     */
    INCREMENT, DECREMENT, MANUAL
}
