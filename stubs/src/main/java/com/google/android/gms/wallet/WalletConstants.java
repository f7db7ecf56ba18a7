// Stand-in for com.google.android.gms.wallet.WalletConstants of play-services-wallet (Google Pay),
// which no registry serves. Only the constants the app uses, with the library's values.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
