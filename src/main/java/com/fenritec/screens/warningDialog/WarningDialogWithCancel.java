package com.fenritec.screens.warningDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenritec.R;
import com.fenritec.databinding.AlertModalDialogBinding;

/**
 * This is a custom {@link BottomSheetDialog} implementation, for showing a title and a message
 * with an ok and a cancel button.
 *
 * Library used:
 * <p>
 *     * <b>design</b> from Google because this have {@link BottomSheetDialog}
 * </p>
 *
 * */
public class WarningDialogWithCancel extends BottomSheetDialog {

    private final AlertModalDialogBinding binding;
    private final TextView cancelTv;
    private final TextView okTv;
    private DismissListener dismissListener;
    private OkButtonListener2 okButtonListener;
    private CancelButtonListener cancelButtonListener;

    /**
     * Default constructor, for showing a custom Alert Dialog with ok and cancel buttons
     *
     * @param context - calling activity context
     * */
    public WarningDialogWithCancel(@NonNull Context context) {
        super(context);

        binding = AlertModalDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cancelTv = binding.cancelTv;
        okTv = binding.okTv;

        binding.btnCancel.setOnClickListener(v -> onCancelButtonPressed());
        binding.btnOk.setOnClickListener(view -> onOkButtonPressed());

        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.dismissListener();
            }
        });
    }

    public void onCancelButtonPressed() {
        if (cancelButtonListener != null) {
            cancelButtonListener.cancelButtonPressed();
        }

        dismiss();
    }

    public void onOkButtonPressed() {
        if (okButtonListener != null) {
            okButtonListener.okButtonPressed();
        }

        dismiss();
    }

    /**
     * Setter for cancel button listener
     *
     * @param cancelButtonListener - own implementation of the cancel button interface
     * */
    public void setCancelButtonListener (CancelButtonListener cancelButtonListener) {
        this.cancelButtonListener = cancelButtonListener;
    }

    /**
     * Helper for setting text to cancelButton
     *
     * @param text string for cancel button
     * */
    public void setCancelButtonText(String text) {
        cancelTv.setText(text);
    }

    /**
     * Setter for dismiss listener
     *
     * @param dismissListener - own implementation of the dismiss interface
     * */
    public void setDismissListener (DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Setter for ok button listener
     *
     * @param okButtonListener - own implementation of the ok button interface
     * */
    public void setOkButtonListener (OkButtonListener2 okButtonListener) {
        this.okButtonListener = okButtonListener;
    }

    /**
     * Helper for setting text to ok button
     *
     * @param text string for ok button
     * */
    public void setOkButtonText(String text) {
        okTv.setText(text);
    }

    /**
     * Method for setting message and title(optional).
     *
     * @param title - title String
     * @param message - message string
     * */
    @SuppressLint("SetTextI18n")
    public void setTitleAndMessage(@Nullable String title, @Nullable String message) {
        binding.bodyInfo.setVisibility(View.GONE);

        if (title == null || title.isEmpty()) {
            binding.titleInfo.setText(getContext().getResources().getString(R.string.info_dialog));
        } else {
            binding.titleInfo.setVisibility(View.VISIBLE);
            binding.titleInfo.setText(title);
        }

        if (message != null && !message.isEmpty()) {
            binding.bodyInfo.setVisibility(View.VISIBLE);
            binding.bodyInfo.setText(message);
        }
    }

    public WarningDialogWithCancel (@NonNull Context context, int themeResId) {
        super(context, themeResId);

        binding = AlertModalDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cancelTv = binding.cancelTv;
        okTv = binding.okTv;

        binding.btnCancel.setOnClickListener(v -> onCancelButtonPressed());
        binding.btnOk.setOnClickListener(view -> onOkButtonPressed());

        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.dismissListener();
            }
        });
    }

    /**
     * Interface for dismiss listener
     * */
    public interface DismissListener {
        /**Called upon dialog dismiss*/
        void dismissListener();
    }

    /**
     * Interface for Ok button listener
     * */
    public interface OkButtonListener2 {
        /**Called upon dialog ok button click*/
        void okButtonPressed();
    }

    /**
     * Interface for cancel button listener
     * */
    public interface CancelButtonListener {
        /**Called upon dialog cancel button click*/
        void cancelButtonPressed();
    }
}
