/*
 * Sends diagnostic reports to Firebase Crashlytics through one private helper. The helper sets a
 * custom key named by the tag to the message, logs the message, and records the throwable when one
 * is given. logD with a String message does nothing, and logDRooted reports text without a
 * throwable.
 */
package com.fenritec.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ExceptionHandler {

    /**
     * Fetched when the class loads, so Firebase must be initialized before any method here runs.
     */
    private static final FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

    public static void logD(String tag, String string) {

    }

    public static void logDRooted(String tag, String string) {
        sendErrorToFirebase(tag, string, null);
    }

    public static void logE(String tag, Exception exception) {
        sendErrorToFirebase(tag, exception.getMessage(), exception);
    }

    public static void logI(String tag, Exception exception) {
        sendErrorToFirebase(tag, exception.getMessage(), exception);
    }

    public static void logWtf(String tag, Exception exception) {
        sendErrorToFirebase(tag, exception.getMessage(), exception);
    }

    public static void logD(String tag, Exception exception) {
        // This overload alone catches failures from the report itself and prints them instead of
        // throwing.
        try {
            sendErrorToFirebase(tag, exception.getMessage(), exception);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logD(String tag, Throwable throwable) {
        sendErrorToFirebase(tag, throwable.getMessage(), throwable);
    }

    public static void logD(String tag, NoClassDefFoundError throwable) {
        sendErrorToFirebase(tag, throwable.getMessage(), throwable);
    }

    public static void logD(String tag, OutOfMemoryError throwable) {
        sendErrorToFirebase(tag, throwable.getMessage(), throwable);
    }

    private static void sendErrorToFirebase(String tag, String string, Throwable throwable) {
        // Reusing a tag overwrites that key's earlier value.
        firebaseCrashlytics.setCustomKey(tag, string);
        firebaseCrashlytics.log(string);

        if (throwable != null)
            firebaseCrashlytics.recordException(throwable);
    }

}
