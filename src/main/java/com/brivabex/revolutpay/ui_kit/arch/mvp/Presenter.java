/*
 * Declares a presenter contract with two calls: attaching an MvpView and disposing it.
 */
package com.brivabex.revolutpay.ui_kit.arch.mvp;

public interface Presenter<T extends MvpView> {
    void attachView(MvpView view);
    void dispose();
}
