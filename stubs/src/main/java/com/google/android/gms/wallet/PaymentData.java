// Stand-in for com.google.android.gms.wallet.PaymentData of play-services-wallet (Google Pay),
// which no registry serves. Google Pay is unavailable here, so none is ever produced; only the
// member the app calls.
package com.google.android.gms.wallet;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** The payment data as the JSON document Google Pay returns. */
    public String toJson() {
        return json;
    }
}
