/*
 * Every close path ends in cancel(): back press, outside touch, the cancel button and the OK
 * button. So the cancel listener set in the constructor calls onCancel each time, and OK reports
 * onOk before onCancel.
 */
package com.fenritec.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenritec.R;
import com.fenritec.databinding.CustomDialogGpsBinding;

/** Custom Dialog Gps
 * Cancelable dialog with OK and cancel buttons reported to an {@link OnGpsListener}
 */

public class CustomDialogGps extends Dialog {
    private final CustomDialogGpsBinding binding;
    private OnGpsListener mListener;


    public CustomDialogGps(@NonNull Context context) {
        super(context, R.style.DialogThemeGps);
        binding = CustomDialogGpsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setOnCancelListener(dialog -> {
            // The listener is read at event time, so it may be set after construction or left
            // null.
            if(getmListener() != null) getmListener().onCancel();
        });

        binding.btnCancel.setOnClickListener(view -> {
            this.cancel();

        });

        binding.btnOk.setOnClickListener(view -> {
            if(getmListener() != null) getmListener().onOk();
            this.cancel();
        });
    }



    public OnGpsListener getmListener() {
        return mListener;
    }
    public void setButtonAllowText(String text) {
        // Sets the text of btnInfo; the OK and cancel buttons are untouched.
        binding.btnInfo.setText(text);
    }

    public void setTitleAndInfo(String title, String info) {
        binding.title.setText(title);
        binding.info.setText(info);
    }

    public void setmListener(OnGpsListener listener) {
        this.mListener = listener;
    }

    public interface OnGpsListener {
        void onCancel();
        void onOk();
    }
}
