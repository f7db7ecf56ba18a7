/*
 * Bottom sheet that lists the processor entries from the global card settings and lets the user
 * pick one before confirming. The title and footer text come from those settings when present and
 * fall back to string resources otherwise. Picking an item in EnrollTypeAdapter stores its
 * processor id and enables Confirm. Confirm passes that id to ActionDialogListener.onContinue and
 * dismisses; Cancel dismisses without calling the listener.
 */
package com.fenritec.view.dialogs;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.response.ProcessorDetailsResponse;
import com.fenritec.databinding.SheetContentCardEnrollmentTypeBinding;
import com.fenritec.screens.home.settings.creditCard.adapter.EnrollTypeAdapter;

public class CardEnrollmentTypeDialog extends BottomSheetDialog implements EnrollTypeAdapter.OnItemSelected {
    private static final String TAG = "CardEnrollmentTypeDialog";

    private final SheetContentCardEnrollmentTypeBinding binding;
    private final Context context;
    private ActionDialogListener actionDialogListener;
    /**
     * Stays 0 until an item is picked; a picked item with no processor id also yields 0.
     */
    private int cardType;
    private EnrollTypeAdapter mAdapter;

    public CardEnrollmentTypeDialog(Context context) {
        super(context, R.style.DialogThemePaymentStatus);
        this.context = context;
        binding = SheetContentCardEnrollmentTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = context.getResources().getString(R.string.card_enrollment_type);
        // The settings title is used only when the settings and the title are present and the
        // title is non-empty; the info text below follows the same rule.
        if (GlobalData.getCardSettings() != null && GlobalData.getCardSettings().getTitle() != null &&
                !GlobalData.getCardSettings().getTitle().isEmpty()) {
            title = GlobalData.getCardSettings().getTitle();
        }
        binding.textTitle.setText(title);

        String infoText = context.getResources().getString(R.string.info_cards);
        if (GlobalData.getCardSettings() != null && GlobalData.getCardSettings().getInfo() != null &&
                !GlobalData.getCardSettings().getInfo().isEmpty()) {
            infoText = GlobalData.getCardSettings().getInfo();
        }
        binding.infoPaymentFooter.setText(infoText);

        setAdapter();

        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // Confirm starts disabled and grey, so nothing can be continued until onSelectedItem runs.
        setFinalButtonActions(false);

        binding.btnConfirm.setOnClickListener(v -> {
            if (binding.btnConfirm.isEnabled()) {
                onContinue(getCardType());
                // The listener is called before dismissal, so it receives the chosen type while
                // the dialog is still showing.
                dismiss();
            }
        });

        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void setAdapter() {
        mAdapter = new EnrollTypeAdapter(context, true);
        mAdapter.setmListener(this);
        // Every processor entry in the settings is shown unfiltered, unlike
        // CardTypeSelectorDialog, which keeps only ids from GlobalData.cardTypesList.
        mAdapter.setObjectList(GlobalData.getCardSettings().getProcessorDetails());
        // Attaching the adapter is posted to the list view's queue, so it happens after the
        // constructor finishes.
        binding.rvCardsTypeSelector.post(() -> binding.rvCardsTypeSelector.setAdapter(mAdapter));
    }

    /**
     * Keeps the label colour and the enabled state in step: black and clickable once a choice
     * exists, grey and inert before that.
     */
    private void setFinalButtonActions(boolean enabled) {
        if (enabled) {
            binding.confirmText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
        } else {
            binding.confirmText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grey));
        }
        binding.btnConfirm.setEnabled(enabled);
    }

    public int getCardType() {
        return cardType;
    }

    public void onContinue(int cardType) {
        if (actionDialogListener != null) {
            actionDialogListener.onContinue(cardType);
        }
    }

    @Override
    public void onSelectedItem(ProcessorDetailsResponse response) {
        setCardType(response.getProcessorId() != null ? response.getProcessorId() : 0);
        setFinalButtonActions(true);
    }

    public void setActionListener(ActionDialogListener listener) {
        actionDialogListener = listener;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public interface ActionDialogListener {
        void onContinue(int cardType);
    }
}
