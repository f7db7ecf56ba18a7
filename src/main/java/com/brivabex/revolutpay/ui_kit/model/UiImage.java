package com.brivabex.revolutpay.ui_kit.model;

/**
 * Marker interface for the module's images.
 */
public interface UiImage {
}
