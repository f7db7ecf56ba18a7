/*
 * A full-screen, title-less dialog on the platform black theme. It keeps its context and a
 * main-looper Handler, so work posted through that handler runs on the UI thread.
 */
package com.fenritec.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class CustomDialog extends Dialog {
    private static final String TAG = CustomDialog.class.getSimpleName();
    private final Context context;
    private boolean visiblePass;
    public Handler mHandler;

    public CustomDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.visiblePass = false;
        this.mHandler = new Handler(Looper.getMainLooper());
    }

}
