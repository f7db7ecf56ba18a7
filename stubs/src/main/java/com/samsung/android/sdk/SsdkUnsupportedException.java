// Stand-in for com.samsung.android.sdk.SsdkUnsupportedException of the Samsung Pass SDK, which no
// registry serves. Only what base/BaseActivity and base/BaseFragment use: the checked exception that
// Spass.initialize throws when the device can't use the SDK.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {

    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
