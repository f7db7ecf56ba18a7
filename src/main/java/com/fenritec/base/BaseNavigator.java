package com.fenritec.base;

import android.view.View;

/**
 * This is base interface for all the Navigator
 *
 */

public interface BaseNavigator {
    /**
     * Same signatures as the public methods BaseFragmentNew offers its subclasses.
     */
    void showLoading();
    void hideLoading();
    void openActivity(String activity);
    void showAlert(String title, String message, View.OnClickListener no_listener, View.OnClickListener yes_listener, boolean hideCancel);
}
