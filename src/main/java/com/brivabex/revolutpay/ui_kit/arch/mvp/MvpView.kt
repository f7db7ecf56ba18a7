package com.brivabex.revolutpay.ui_kit.arch.mvp

/**
 * Marker for the views that a Presenter attaches to.
 */
interface MvpView
