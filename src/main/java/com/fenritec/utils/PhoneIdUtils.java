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
     * The ID arrives later through a task listener and is stored uppercased. If the task check
     * fails, the exception is logged and the stored ID stays as it was.
     */
    public static void getFirebaseInstanceId() {
        FirebaseInstallations.getInstance().getId().b((Task<String> task) -> {
            if (!task.q()) {
                ExceptionHandler.logD(TAG, task.l());
                return;
            }

            String deviceId = task.m();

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
                    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).toUpperCase();
                }
            }
        }
        catch(Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

        return "";
    }

    /**
     * Writes both identifiers to the debug log. The Firebase one appears only after its task
     * completes.
     */
    public static void printIdentifiers(Context context)
    {
        String androidId = getPhoneId(context);
        Log.d(TAG, "ANDROID_ID: " + androidId);

        FirebaseInstallations.getInstance().getId().b((Task<String> task) -> {
            if (!task.q()) {
                Log.w(TAG, "getInstanceId failed", task.l());
                return;
            }

            String deviceId = task.m();
            Log.d(TAG, "Firebase Instance ID: " + deviceId);
        });
    }
}
