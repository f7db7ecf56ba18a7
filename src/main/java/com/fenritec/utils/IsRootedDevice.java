package com.fenritec.utils;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

import java.io.File;

public class IsRootedDevice {
    private final RootBeer rootBeer;

    public IsRootedDevice(Context context) {
        rootBeer = new RootBeer(context);
    }

    /**
     * Reports only whether the process could be started. The command's exit code and output are
     * never read.
     */
    private boolean canExecuteCommand(String command) {
        boolean executedSuccesfully;
        try {
            Runtime.getRuntime().exec(command);
            executedSuccesfully = true;
        } catch (Exception e) {
            executedSuccesfully = false;
        }

        return executedSuccesfully;
    }

    /**
     * Checks one fixed path only.
     */
    private boolean isRooted1() {
        return new File("/system/app/Superuser.apk").exists();
    }

    private boolean isRooted2() {
        return canExecuteCommand("/system/xbin/which su")
                || canExecuteCommand("/system/bin/which su") || canExecuteCommand("which su");
    }

    public Boolean isDeviceRooted() {
        return rootBeer.isRooted() || isRooted1() || !isRooted2();
    }
}
