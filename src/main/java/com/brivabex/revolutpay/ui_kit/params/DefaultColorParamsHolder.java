/*
 * Singleton with no state or behavior; the private constructor prevents any other instances.
 */
package com.brivabex.revolutpay.ui_kit.params;

public final class DefaultColorParamsHolder {

    public static final DefaultColorParamsHolder instance = new DefaultColorParamsHolder();

    private DefaultColorParamsHolder() {
    }
}
