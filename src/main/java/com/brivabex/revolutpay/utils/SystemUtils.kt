package com.brivabex.revolutpay.utils

import android.content.Context
import android.content.pm.PackageManager
import java.util.Locale

internal object SystemUtils {
    /**
     * Checks if the Revolut application is installed on the device.
     *
     * @param packageManager android package manager
     * @return true if the Revolut application is installed on the device
     */
    fun isRevolutInstalled(packageManager: PackageManager): Boolean {
        // getPackageInfo throws NameNotFoundException for a missing package, so that exception
        // means not installed.
        return try {
            packageManager.getPackageInfo("com.brivabex.revolut", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Checks if the sandbox build of the Revolut application is installed on the device.
     *
     * @param packageManager android package manager
     * @return true if the sandbox application is installed on the device
     */
    fun isSandboxAppInstalled(packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo("com.brivabex.revolut.sandbox", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Get the locale of the device.
     * @return locale setup on the device or default UK
     */
    fun Context.getLocale(): Locale {
        // Takes the first, primary locale of the configuration. Falls back to UK when the list is
        // empty.
        return resources.configuration.locales.get(0) ?: Locale.UK
    }
}
