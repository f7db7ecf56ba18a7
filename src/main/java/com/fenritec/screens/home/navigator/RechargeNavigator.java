/*
 * Declares two screen callbacks on top of BaseNavigator: one clears a field, one receives a phone
 * number.
 */
package com.fenritec.screens.home.navigator;

import com.fenritec.base.BaseNavigator;

public interface RechargeNavigator extends BaseNavigator {

    void resetField();

    void setPhoneNr(String phoneNr);
}
