package com.fenritec.screens.home.menu.billpay.interfaces;

import java.util.Date;

/**
 * Callback that receives the picked date as a java.util.Date.
 */
public interface DatePickerInterface {

    /**
     * get the choosed date
     * @param date - the selected Date
     */
    void onChoosedDate(Date date);
}
