/*
 * Wires a biometric login flow. Construction looks up the keyguard service and checks for a secure
 * lock screen plus strong or weak biometrics or a device credential. It then builds a
 * Keystore-backed cipher, the prompt text and a BiometricPrompt bound to the given activity.
 * startAuth hands these to FingerPrintHandler, and cancelAuth stops a running prompt. If the
 * device check fails the constructor stops early with the prompt and handler still null, so both
 * calls do nothing.
 */
package com.fenritec.utils.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.fenritec.R;
import com.fenritec.utils.ExceptionHandler;

import java.lang.ref.WeakReference;

/**
 * A Helper class fot managing fingerprint verification.
 */
public class FingerPrintHelper {

    private final String TAG = "FingerPrintHelper";

    /**
     * Held weakly; createPromptInfo, init and isBiometricAvailable dereference it without a null
     * check, so the context must still be alive when they run.
     */
    private final WeakReference<Context> contextWeakReference;

    private BiometricPrompt biometricPrompt;

    private BiometricPrompt.CryptoObject cryptoObject;

    /**
     * Only set when the cipher initialises, so startAuth does nothing if cipher setup failed.
     */
    private FingerPrintHandler handler;

    private KeyguardManager keyguardManager;

    private BiometricPrompt.PromptInfo promptInfo;

    public FingerPrintHelper(final Context context,
            final BiometricPrompt.AuthenticationCallback authenticationCallback) {
        this.contextWeakReference = new WeakReference<>(context);
        this.init();
        // Returning here leaves cryptoObject, handler, promptInfo and biometricPrompt null.
        if (!isBiometricAvailable()) {
            return;
        }
        final FingerCryptoCipher fingerCryptoCipher = new FingerCryptoCipher();
        // Set up the crypto object for later use
        if (fingerCryptoCipher.initCipher()) {
            // Wrapping the cipher lets a successful authentication return it, unlocked, in the
            // callback's result.
            this.cryptoObject = new BiometricPrompt.CryptoObject(fingerCryptoCipher.getCipher());
            this.handler = new FingerPrintHandler(context);
        }
        this.promptInfo = createPromptInfo();

        // The context must be a FragmentActivity, or this cast throws ClassCastException;
        // callbacks run on the main thread's executor.
        this.biometricPrompt = new BiometricPrompt((FragmentActivity) context,
                ContextCompat.getMainExecutor(context), authenticationCallback);
    }

    /**
     * This creates creates the actual prompt from the users perspective.
     *
     * @return {@link BiometricPrompt.PromptInfo} object.
     */
    private BiometricPrompt.PromptInfo createPromptInfo() {
        // build requires a negative button text here because this prompt does not enable device
        // credentials; the button offers the PIN route instead.
        final BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(
                        contextWeakReference.get().getResources().getString(R.string.verify_identity))
                .setNegativeButtonText(contextWeakReference.get().getString(R.string.use_pin));

        return builder.build();
    }

    /**
     * Inits the class.
     */
    private void init() {
        try {
            keyguardManager = (KeyguardManager) contextWeakReference.get()
                    .getSystemService(Context.KEYGUARD_SERVICE);
        } catch (final NoClassDefFoundError exc) {
            ExceptionHandler.logD(TAG, exc);
        }
    }

    /**
     * Forces the complete cancellation of the authentication.
     */
    public void cancelAuth() {
        if (biometricPrompt != null) {
            biometricPrompt.cancelAuthentication();
        }
    }

    /**
     * Checks that the biometrics sensor is available on the current device.
     *
     * @return true if it is, false otherwise.
     */
    public boolean isBiometricAvailable() {
        // A device without a secure lock screen is rejected before any biometric query is made.
        if (keyguardManager != null && keyguardManager.isKeyguardSecure()) {
            final BiometricManager biometricManager = BiometricManager.from(
                    contextWeakReference.get());
            // Strong biometrics are tried first; any result other than success falls through to
            // the second query, which also accepts weak biometrics.
            switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG
                    | BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    ExceptionHandler.logD(TAG, "App can authenticate using biometrics.");
                    return true;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    ExceptionHandler.logD(TAG, "No biometric features available on this device.");
                    break;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    ExceptionHandler.logD(TAG, "Biometric features are currently unavailable.");
                    break;
                default:
                    ExceptionHandler.logD(TAG, "Biometric features failed");
                    break;
            }

            switch (biometricManager.canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
                            | BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    ExceptionHandler.logD(TAG, "App can authenticate using biometrics.");
                    return true;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    ExceptionHandler.logD(TAG, "No biometric features available on this device.");
                    break;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    ExceptionHandler.logD(TAG, "Biometric features are currently unavailable.");
                    break;
                default:
                    ExceptionHandler.logD(TAG, "Biometric features Default.");
                    break;
            }
            // Reached only after both queries fail, each failure having been logged with its
            // reason.
            return false;
        } else {
            return false;
        }
    }

    /**
     * Starts the biometric authentication.
     */
    public void startAuth() {
        try {
            // Any exception from starting the prompt is logged instead of being thrown to the
            // caller.
            if (handler != null) {
                handler.startAuth(promptInfo, biometricPrompt, cryptoObject);
            }
        } catch (final Exception exc) {
            ExceptionHandler.logD(TAG, exc);
        }
    }
}
