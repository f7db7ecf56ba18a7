/*
 * Returns the given value when it is non-null, otherwise the default, which must itself be
 * non-null or a NullPointerException naming defaultObj is thrown.
 */
package com.fenritec.screens.home.menu.billpay.adapter;

import java.util.Objects;

public abstract class ObjectDefaults {
    public static Object nonNullOrDefault(Object valueToValidate, Object defaultValue) {
        if(valueToValidate != null) return valueToValidate; else {
            Objects.requireNonNull(defaultValue, "defaultObj");
            return defaultValue;
        }
    }
}
