package com.brivabex.revolutpay.ui_kit.model;

/**
 * Marker interface for UI models.
 */
public interface UiModel {
}
