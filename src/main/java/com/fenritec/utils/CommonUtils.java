package com.fenritec.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.airbnb.lottie.LottieDrawable;
import com.fenritec.R;
import com.fenritec.databinding.ProgressDialogBinding;
import com.fenritec.databinding.ProgressDialogGifBinding;

/**
 * Builds the blocking loading dialogs the base screens show while a request is under way.
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Shows and returns the animated loading dialog (progress_dialog_gif): a looping spinner
     * animation on a see-through, title-less window. It cannot be cancelled by the user; the caller
     * keeps the dialog and dismisses it when the work ends.
     */
    public static Dialog showLoadingGifDialog(Context context) {
        ProgressDialogGifBinding binding = ProgressDialogGifBinding.inflate(LayoutInflater.from(context));
        binding.animationView.setAnimation(R.raw.loading_gif_utilsview);
        binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
        binding.animationView.playAnimation();
        return showLoadingDialog(context, binding.getRoot());
    }

    /**
     * Shows and returns the loading dialog used by BaseActivity.showLoading (progress_dialog): an
     * indeterminate progress bar on a see-through, title-less window that the user cannot cancel.
     */
    public static Dialog showLoadingDialogGifRecharge(Context context) {
        ProgressDialogBinding binding = ProgressDialogBinding.inflate(LayoutInflater.from(context));
        binding.pbLoading.setIndeterminate(true);
        return showLoadingDialog(context, binding.getRoot());
    }

    private static Dialog showLoadingDialog(Context context, View content) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
