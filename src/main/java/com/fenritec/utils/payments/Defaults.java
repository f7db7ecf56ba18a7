package com.fenritec.utils.payments;

import android.net.Uri;

import com.brivabex.revolutpay.api.RevolutPayEnvironment;

/**
 * Process-wide store of the pay-button settings: the merchant key and environment that
 * RevolutManager configures the module with, and the order of the payment under way. The values
 * live in memory only; the environment starts as MAIN.
 */
public final class Defaults {

    public static final Defaults INSTANCE = new Defaults();

    /** Where the confirmation page sends the user back: a link into this app. */
    private static final Uri RETURN_URI = Uri.parse("com.fenritec://revolut-pay/return");

    private volatile String apiKey;
    private volatile RevolutPayEnvironment environment = RevolutPayEnvironment.MAIN;
    private volatile String orderId;

    private Defaults() {
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public RevolutPayEnvironment getEnvironment() {
        return environment;
    }

    public void setEnvironment(RevolutPayEnvironment environment) {
        this.environment = environment;
    }

    public Uri getReturnUri() {
        return RETURN_URI;
    }

    /** The id of the order to pay: the order token that the app's server returned. */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** The token of the stored order, i.e. the stored order id; null before one is set. */
    public String getOrderToken() {
        return orderId;
    }
}
