// Stand-in for com.samsung.android.sdk.SsdkVendorCheck of the Samsung Pass SDK, which no registry
// serves. Only what base/BaseActivity and base/BaseFragment call: whether the device is a Samsung one.
package com.samsung.android.sdk;

import android.os.Build;

public final class SsdkVendorCheck {
    private SsdkVendorCheck() {
    }

    public static boolean isSamsungDevice() {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        return (manufacturer != null && manufacturer.equalsIgnoreCase("samsung"))
                || (brand != null && brand.equalsIgnoreCase("samsung"));
    }
}
