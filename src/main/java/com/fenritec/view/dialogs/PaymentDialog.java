/*
 * Shows a payment result as an expanded bottom sheet: a success or failure animation, a title, a
 * subtitle and two buttons. Each button calls the matching method on the ActionDialogListener,
 * marks that a button was used, and dismisses the sheet. The dismiss listener reads that mark
 * together with the payment status. When the status is true and the sheet closed some other way,
 * it still reports a first-button action, so a successful payment always ends in one.
 * setResourcesAnimations sets both the animation and the status that this dismiss logic reads.
 */
package com.fenritec.view.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenritec.R;
import com.fenritec.databinding.SheetPaymentTraDialogBinding;

public class PaymentDialog extends BottomSheetDialog {
    private ActionDialogListener actionDialogListener;
    private final SheetPaymentTraDialogBinding binding;
    private boolean paymentStatus;
    /**
     * Set by the button handlers before dismissing, so the dismiss listener knows the listener was
     * already called and does not call onButton1Action a second time.
     */
    private boolean flagClickAction = false;

    public PaymentDialog(Context context) {
        super(context, R.style.DialogThemePaymentStatus);
        binding = SheetPaymentTraDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Opens fully expanded instead of in the bottom sheet's collapsed peek state.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        // connect actions
        binding.btnHome.setOnClickListener(view -> onButton1Action());
        binding.btnViewTicket.setOnClickListener(view -> onButton2Action());

        setOnDismissListener(
                dialog -> {
                    // Only a successful payment gets the fallback, so dismissing a failure result
                    // without a button reports nothing.
                    if (isPaymentStatus()) {
                        if (!flagClickAction && actionDialogListener != null) {
                            actionDialogListener.onButton1Action();
                        }
                    }
                    // Cleared after every dismiss, so the same instance can be shown again and
                    // start unflagged.
                    flagClickAction = false;
                });
    }

    public boolean isPaymentStatus() {
        return paymentStatus;
    }

    public void onButton1Action() {
        if (actionDialogListener != null) {
            actionDialogListener.onButton1Action();
        }
        // Set before dismiss(), so the dismiss listener already sees it when it runs.
        flagClickAction = true;
        dismiss();
    }

    public void onButton2Action() {
        if (actionDialogListener != null) {
            actionDialogListener.onButton2Action();
        }
        flagClickAction = true;
        dismiss();
    }

    public void setActionListener(ActionDialogListener actionDialogListener) {
        this.actionDialogListener = actionDialogListener;
    }

    public void setButton1Visibility(boolean visibility) {
        if (visibility) {
            binding.btnHome.setVisibility(View.VISIBLE);
        } else {
            binding.btnHome.setVisibility(View.GONE);
        }
    }

    public void setButton2Visibility(boolean visibility) {
        if (visibility) {
            binding.btnViewTicket.setVisibility(View.VISIBLE);
        } else {
            binding.btnViewTicket.setVisibility(View.GONE);
        }
    }

    public void setPaymentStatus(boolean paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * Also stores the status as the payment status, so passing true makes a plain dismiss act like
     * pressing the first button.
     */
    public void setResourcesAnimations(boolean status) {
        setPaymentStatus(status);
        if (status) {
            binding.animationView.setAnimation(R.raw.card_success_lottie);

        } else {
            binding.animationView.setAnimation(R.raw.card_fail_lottie);
        }
    }

    /**
     * A null title falls back to a string resource. The subtitle and first-button text are set as
     * given, even when null. A null or empty second-button text keeps the label that is already
     * there.
     */
    public void setTextData(
            @Nullable String title, @Nullable String subtitle, @Nullable String button1Text, @Nullable String button2Text) {
        if (title != null) {
            binding.textPaymentTitle.setText(title);
        } else {
            binding.textPaymentTitle.setText(getContext().getResources().getString(R.string.info_dialog));
        }
        binding.textPaymentSubtitle.setText(subtitle);
        if (button2Text != null && !button2Text.isEmpty()) {
            binding.tvViewTicket.setText(button2Text);
        }
        binding.tvHome.setText(button1Text);
    }

    public interface ActionDialogListener {
        void onButton1Action();
        void onButton2Action();
    }
}
