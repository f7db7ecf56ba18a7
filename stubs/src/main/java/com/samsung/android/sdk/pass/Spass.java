// Stand-in for com.samsung.android.sdk.pass.Spass of the Samsung Pass SDK (fingerprint through Samsung
// Pass), which no registry serves. Only the members that base/BaseActivity and base/BaseFragment call.
// Without the SDK the device is reported unsupported: initialize throws SsdkUnsupportedException and no
// feature is enabled, so the callers fall back to "no fingerprint".
package com.samsung.android.sdk.pass;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;

public class Spass {
    public static final int DEVICE_FINGERPRINT = 0;

    public Spass() {
    }

    public void initialize(Context context) throws SsdkUnsupportedException {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (!SsdkVendorCheck.isSamsungDevice()) {
            throw new SsdkUnsupportedException("This device is not a Samsung device.");
        }
        throw new SsdkUnsupportedException("Samsung Pass is not available on this device.");
    }

    public boolean isFeatureEnabled(int type) {
        return false;
    }
}
