package com.brivabex.revolutpay.ui_kit.model;

/**
 * Every item type T bound through RecyclerViewDelegate must implement this.
 */
public interface Identifiable {
    String getIdentifier();
}
