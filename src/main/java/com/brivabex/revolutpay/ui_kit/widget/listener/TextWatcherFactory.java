/*
 * Factory contract that produces a TextWatcher built for a given input string.
 */
package com.brivabex.revolutpay.ui_kit.widget.listener;

import android.text.TextWatcher;

public interface TextWatcherFactory {
    public TextWatcher createTextWatcher(String input);
}
