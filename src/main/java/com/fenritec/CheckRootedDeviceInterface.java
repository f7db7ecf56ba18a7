package com.fenritec;

import android.app.Activity;

/**
 * Checks on resume whether the device is rooted.
 */

public interface CheckRootedDeviceInterface {
    /**
     * Callers must handle or propagate InterruptedException from this check.
     */
    public void onResumeCheckRootedDevice(Activity activity) throws InterruptedException;
}
