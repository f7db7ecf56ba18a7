/*
 * Hands a prompt, its details and a crypto object to BiometricPrompt.authenticate for one stored
 * context, with no result returned to the caller.
 */
package com.fenritec.utils.fingerprint;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

/**
 * Starts the biometric authentication once the fingerprint permission is granted.
 */
public class FingerPrintHandler {

    private final Context context;

    public FingerPrintHandler(final Context context) {
        this.context = context;
    }

    public void startAuth(final BiometricPrompt.PromptInfo promptInfo,
            final BiometricPrompt biometricPrompt,
            final BiometricPrompt.CryptoObject crypto) {
        // Without the fingerprint permission the call returns silently, with no error and no
        // callback.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // A null prompt is skipped, so nothing is shown.
        if (biometricPrompt != null) {
            biometricPrompt.authenticate(promptInfo, crypto);
        }
    }

}
