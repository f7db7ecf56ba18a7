package com.brivabex.revolutpay.ui_kit.model;

/**
 * Marker interface for UI events.
 */
public interface UiEvent {
}
