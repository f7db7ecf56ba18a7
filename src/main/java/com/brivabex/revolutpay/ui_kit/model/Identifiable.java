package com.brivabex.revolutpay.ui_kit.model;

/**
 * Every item type T bound through ViewHolderBinder must implement this.
 */
public interface Identifiable {
    String getIdentifier();
}
