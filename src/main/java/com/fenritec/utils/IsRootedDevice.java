/*
 * Judges whether the device is rooted by combining the RootBeer library check with two local
 * probes: a Superuser APK under /system/app, and a which su command that exits with status zero.
 * The checks run in that order, and evaluation stops at the first positive.
 */
package com.fenritec.utils;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class IsRootedDevice {
    private final RootBeer rootBeer;

    public IsRootedDevice(Context context) {
        rootBeer = new RootBeer(context);
    }

    /**
     * Reports whether the process could be started and exited with status zero. The command's
     * output is never read.
     */
    private boolean canExecuteCommand(String command) {
        boolean executedSuccesfully;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            executedSuccesfully = process.waitFor() == 0;
        } catch (Exception e) {
            executedSuccesfully = false;
        } finally {
            // Closing all three streams and destroying the process frees them whether the command
            // succeeded, failed or threw.
            if (process != null) {
                closeQuietly(process.getOutputStream());
                closeQuietly(process.getInputStream());
                closeQuietly(process.getErrorStream());
                process.destroy();
            }
        }

        return executedSuccesfully;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private boolean hasSuperuserApk() {
        return new File("/system/app/Superuser.apk").exists();
    }

    private boolean canFindSuBinary() {
        // which exits with zero only when it finds su, so each path variant is tried in turn until
        // one succeeds.
        return canExecuteCommand("/system/xbin/which su")
                || canExecuteCommand("/system/bin/which su") || canExecuteCommand("which su");
    }

    public Boolean isDeviceRooted() {
        return rootBeer.isRooted() || hasSuperuserApk() || canFindSuBinary();
    }
}
