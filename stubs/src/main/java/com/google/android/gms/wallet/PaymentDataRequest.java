// Stand-in for com.google.android.gms.wallet.PaymentDataRequest of play-services-wallet
// (Google Pay), which no registry serves. Only the member the app calls.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private PaymentDataRequest() {
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest();
    }
}
