/*
 * Bottom sheet for choosing a card type from a shortlist. It keeps only the processor entries from
 * the global card settings whose id appears in GlobalData.cardTypesList, in that list's order, and
 * shows them through EnrollTypeAdapter. A pick stores the processor id and enables Confirm.
 * Confirm hands the id to ActionDialogListener.onContinue and dismisses, while Cancel only
 * dismisses. The title falls back to a string resource when the settings give none.
 */
package com.fenritec.view.dialogs;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.response.ProcessorDetailsResponse;
import com.fenritec.databinding.SheetContentCardTypeSelectorBinding;
import com.fenritec.screens.home.settings.creditCard.adapter.EnrollTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CardTypeSelectorDialog extends BottomSheetDialog implements EnrollTypeAdapter.OnItemSelected {
    private static final String TAG = "CardTypeSelectorDialog";

    private final SheetContentCardTypeSelectorBinding binding;
    private final Context context;
    private ActionDialogListener actionDialogListener;
    /**
     * Boxed so it can be null. It stays null until an item is picked, and a picked item without an
     * id stores 0.
     */
    private Integer cardType;
    private EnrollTypeAdapter mAdapter;

    public CardTypeSelectorDialog(Context context) {
        super(context, R.style.DialogThemePaymentStatus);
        this.context = context;
        binding = SheetContentCardTypeSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = context.getResources().getString(R.string.card_enrollment_type);
        if (GlobalData.getCardSettings() != null && GlobalData.getCardSettings().getTitle() != null &&
                !GlobalData.getCardSettings().getTitle().isEmpty()) {
            title = GlobalData.getCardSettings().getTitle();
        }
        binding.textTitle.setText(title);

        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // Confirm is disabled before the list is built, so an empty shortlist leaves it unusable.
        setFinalButtonActions(false);
        setCardTypesView();

        binding.btnConfirm.setOnClickListener(v -> {
            if (binding.btnConfirm.isEnabled()) {
                // The listener runs before dismissal. cardType is non-null here, because Confirm
                // is enabled only after a pick.
                onContinue(getCardType());
                dismiss();
            }
        });

        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void setAdapter(List<ProcessorDetailsResponse> listProcessorDetails) {
        mAdapter = new EnrollTypeAdapter(context, false);
        mAdapter.setmListener(this);
        mAdapter.setObjectList(listProcessorDetails);
        // Attaching the adapter is posted to the list view's queue, so it runs after the
        // constructor finishes.
        binding.rvCardsTypeSelector.post(() -> binding.rvCardsTypeSelector.setAdapter(mAdapter));
    }

    private void setCardTypesView() {
        // With no card types the adapter is never attached, so the list stays blank.
        if (GlobalData.cardTypesList == null || GlobalData.cardTypesList.isEmpty()) {
            return;
        }
        List<ProcessorDetailsResponse> listProcessorDetails = new ArrayList<>();
        // The outer loop over allowed ids sets the order. E.g. cardTypesList [2, 1] with
        // processors of ids [1, 2, 3] yields the entries for 2 then 1, and id 3 is dropped. A
        // repeated id, or several processors sharing an id, gives repeated rows.
        for (Integer cardType : GlobalData.cardTypesList) {
            if (GlobalData.getCardSettings() != null && GlobalData.getCardSettings().getProcessorDetails() != null &&
                    !GlobalData.getCardSettings().getProcessorDetails().isEmpty()) {
                for (ProcessorDetailsResponse response : GlobalData.getCardSettings().getProcessorDetails()) {
                    // Objects.equals compares the boxed ids by value and tolerates nulls, so a
                    // null processor id matches only a null entry in cardTypesList.
                    if (Objects.equals(cardType, response.getProcessorId())) {
                        listProcessorDetails.add(response);
                    }
                }
            }
        }

        setAdapter(listProcessorDetails);
    }

    private void setFinalButtonActions(boolean enabled) {
        if (enabled) {
            binding.confirmText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
        } else {
            binding.confirmText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grey));
        }
        binding.btnConfirm.setEnabled(enabled);
    }

    public Integer getCardType() {
        return cardType;
    }

    public void onContinue(Integer cardType) {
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

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public interface ActionDialogListener {
        void onContinue(Integer cardType);
    }
}
