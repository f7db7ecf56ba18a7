// Stand-in for com.google.android.gms.wallet.IsReadyToPayRequest of play-services-wallet
// (Google Pay), which no registry serves. Only the member the app calls.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private IsReadyToPayRequest() {
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest();
    }
}
