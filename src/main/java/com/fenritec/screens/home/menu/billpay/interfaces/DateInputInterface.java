package com.fenritec.screens.home.menu.billpay.interfaces;

/**
 * Callback that receives the raw date text on every change; nothing here parses it.
 */
public interface DateInputInterface {

    /**
     * Called when the entered date text changes
     * @param dateText - the inserted  date text
     */
    void onDateInputChanged(String dateText);
}
