package com.fenritec.utils.smsReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenritec.utils.ExceptionHandler;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS that the SMS retriever hands the app (SMS_RETRIEVED_ACTION), takes the
 * six-digit code out of its text and passes it on as the local broadcast RECEIVED_STATUS_MESSAGE
 * with the extra EXTRA_DATA_KEY_RECEIVER, which the screen waiting for the code listens to
 * (BaseActivity.registerSmsEnrollFilter). A failed or timed-out retrieval, or a text without a
 * code, passes nothing on, and the user types the code.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "SmsBroadcastReceiver";
    private static final Pattern CODE = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Object status = extras.get(SmsRetriever.EXTRA_STATUS);
        if (!(status instanceof Status) || ((Status) status).getStatusCode() != CommonStatusCodes.SUCCESS) {
            ExceptionHandler.logD(TAG, "no SMS retrieved: " + status);
            return;
        }
        String code = codeOf(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
        if (code == null) {
            return;
        }
        Intent received = new Intent("RECEIVED_STATUS_MESSAGE");
        received.putExtra("EXTRA_DATA_KEY_RECEIVER", code);
        LocalBroadcastManager.getInstance(context).sendBroadcast(received);
    }

    /**
     * The first group of exactly six digits in the message, or null.
     */
    static String codeOf(String message) {
        if (message == null) {
            return null;
        }
        Matcher matcher = CODE.matcher(message);
        return matcher.find() ? matcher.group(1) : null;
    }
}
