/*
 * Reads device identifiers. The Firebase installation ID is fetched asynchronously and stored
 * uppercase through QrShop.setDeviceID, while getPhoneId returns ANDROID_ID uppercase
 * synchronously. printIdentifiers logs both without storing either.
 */
package com.fenritec.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.fenritec.application.QrShop;

public class PhoneIdUtils {
    private final static String TAG = PhoneIdUtils.class.getSimpleName();


    /**
     * The ID arrives later in the listener, so it is not yet set when this method returns; a
     * failed task or a null result leaves the stored ID untouched.
     */
    public static void getFirebaseInstanceId() {
        FirebaseInstallations.getInstance().getId().addOnCompleteListener((Task<String> task) -> {
            if (!task.isSuccessful()) {
                ExceptionHandler.logD(TAG, task.getException());
                return;
            }

            String deviceId = task.getResult();

            if (deviceId != null) {
                QrShop.setDeviceID(deviceId.toUpperCase());
            }
        });
    }


    @SuppressLint("HardwareIds")
    public static String getPhoneId(Context context) {
        try {
            if (context != null){
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null){
                    // If getString yields null, toUpperCase throws and the catch below turns it
                    // into an empty string.
                    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).toUpperCase();
                }
            }
        }
        catch(Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

        // The empty string also covers a null context or a null content resolver.
        return "";
    }

    public static void printIdentifiers(Context context)
    {
        String androidId = getPhoneId(context);
        Log.d(TAG, "ANDROID_ID: " + androidId);

        FirebaseInstallations.getInstance().getId().addOnCompleteListener((Task<String> task) -> {
            if (!task.isSuccessful()) {
                Log.w(TAG, "getInstanceId failed", task.getException());
                return;
            }

            String deviceId = task.getResult();
            Log.d(TAG, "Firebase Instance ID: " + deviceId);
        });
    }
}
