package com.fenritec.screens.warningDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenritec.R;
import com.fenritec.databinding.AlertModalDialogRequestBinding;

/**
 * This is a custom {@link BottomSheetDialog} implementation, for showing a title and a message.
 * Phone numbers in the message are made clickable.
 *
 * Library used:
 * <p>
 *     * <b>design</b> from Google because this have {@link BottomSheetDialog}
 * </p>
 *
 * */
public class WarningDialog extends BottomSheetDialog {

    private final AlertModalDialogRequestBinding binding;
    private DismissListener dismissListener;
    private OkButtonListener okButtonListener;

    // Links a phone match only if it reaches 10 characters before any '.'
    private final Linkify.MatchFilter lengthFilterForPhone = (cs, start, end) -> {
        int firstIndex = start;
        int numberOfDigits = 0;
        while (firstIndex < end) {
            char firstChar = cs.charAt(firstIndex);
            if (firstChar == '.') {
                return false;
            } else {
                ++numberOfDigits;
                ++firstIndex;
                if (numberOfDigits >= 10) {
                    return true;
                }
            }
        }
        return false;
    };

    /**
     * Default constructor, for showing a custom Alert Dialog with a title and a message
     *
     * @param context - calling activity context
     * */
    public WarningDialog(@NonNull Context context) {
        super(context);

        binding = AlertModalDialogRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnCancel.setOnClickListener(v -> {
            if (okButtonListener != null) {
                okButtonListener.okButtonPressed();
            }

            dismiss();
        });

        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.dismissListener();
            }
        });
    }

    /**
     * Constructor for showing a custom Alert Dialog with a title and a message, using a custom theme
     *
     * @param context  - calling activity context
     * @param themeResId - used for passing custom theme
     * */
    public WarningDialog (@NonNull Context context, int themeResId) {
        super(context, themeResId);

        binding = AlertModalDialogRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnCancel.setOnClickListener(v -> {
            if (okButtonListener != null) {
                okButtonListener.okButtonPressed();
            }

            dismiss();
        });

        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.dismissListener();
            }
        });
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
    public void setOkButtonListener (OkButtonListener okButtonListener) {
        this.okButtonListener = okButtonListener;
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
            SpannableString messageSpanned = new SpannableString(message);
            Linkify.addLinks(messageSpanned, Patterns.PHONE, "tel:",
                    lengthFilterForPhone, Linkify.sPhoneNumberTransformFilter);
            binding.bodyInfo.setMovementMethod(LinkMovementMethod.getInstance());
            binding.bodyInfo.setText(messageSpanned);
            binding.bodyInfo.setVisibility(View.VISIBLE);
        }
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
    public interface OkButtonListener {
        /**Called upon dialog ok button click*/
        void okButtonPressed();
    }
}
