/*
 * Offers a choice of period for the transaction filter and writes the start of that period, in
 * epoch milliseconds, into a caller-supplied FilterModelData. Each option sets periodStart, then
 * reports its label and a month count to the listener before dismissing. The back button cancels
 * instead, which reports onCancelPeriod. setFilterModelData must be called before any option is
 * tapped.
 */
package com.fenritec.view.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenritec.R;
import com.fenritec.api.model.filterModel.FilterModelData;
import com.fenritec.databinding.SheetContentPeriodPickBinding;

import java.util.Calendar;

public class FilterTransactionPeriodDialog extends BottomSheetDialog implements DialogInterface.OnCancelListener {

    private static final String TAG = FilterTransactionPeriodDialog.class.getSimpleName();
    private final Context context;
    private final SheetContentPeriodPickBinding binding;
    private ActionDialogListener actionDialogListener;
    private FilterModelData filterModelData;

    public FilterTransactionPeriodDialog(@NonNull Context context) {
        super(context, R.style.DialogThemePaymentStatus);
        this.context = context;

        // get view
        binding = SheetContentPeriodPickBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // set bottom sheet behavior
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        // no period limit
        binding.tvAll.setOnClickListener(v -> {
            // -1 marks no lower bound and is reported with an interval of 0.
            getFilterModelData().setPeriodStart(-1L);
            onOptionSelected(binding.tvAll.getText().toString(),0);
        });

        binding.tvLastMonth.setOnClickListener(v -> {

            // go back one month
            Calendar previousMonth = Calendar.getInstance();
            // Calendar.add keeps the time of day and clamps the day, e.g. going back one month
            // from 31 March gives the last day of February.
            previousMonth.add(Calendar.MONTH, -1);

            getFilterModelData().setPeriodStart(previousMonth.getTimeInMillis());
            // The interval argument is the number of months gone back, matching the offsets 1, 3
            // and 6 used in these handlers.
            onOptionSelected(binding.tvLastMonth.getText().toString(), 1);
        });

        binding.tvLastSixMonths.setOnClickListener(v -> {

            // go back six months
            Calendar previousSixMonth = Calendar.getInstance();
            previousSixMonth.add(Calendar.MONTH, -6);

            getFilterModelData().setPeriodStart(previousSixMonth.getTimeInMillis());
            onOptionSelected(binding.tvLastSixMonths.getText().toString(), 6);
        });

        binding.tvLastThreeMonths.setOnClickListener(v -> {

            // go back three months
            Calendar previousThreeMonth = Calendar.getInstance();
            previousThreeMonth.add(Calendar.MONTH, -3);

            getFilterModelData().setPeriodStart(previousThreeMonth.getTimeInMillis());
            onOptionSelected(binding.tvLastThreeMonths.getText().toString(), 3);
        });

        binding.btnBack.setOnClickListener(v -> {
            // Uses cancel rather than dismiss, so the cancel listener runs and the caller hears
            // onCancelPeriod.
            cancel();
        });

        // set cancel listener
        setOnCancelListener(this);
    }

    public FilterModelData getFilterModelData() {
        return filterModelData;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Also runs for other cancels, such as the back key, not only the back button.
        onCancelPeriod();
    }

    public void onCancelPeriod() {
        if (actionDialogListener != null) {
            actionDialogListener.onCancelPeriod();
        }
    }

    /**
     * Uses dismiss, not cancel, so a chosen option does not also report onCancelPeriod.
     */
    public void onOptionSelected(String option, int interval) {

        if(actionDialogListener != null){
            actionDialogListener.onOptionSelected(option,interval);
        }

        // dismiss dialog
        dismiss();
    }

    public void setActionListener(ActionDialogListener actionDialogListener) {
        this.actionDialogListener = actionDialogListener;
    }

    /**
     * The option handlers change this same object in place; if it is null, any option tap fails.
     */
    public void setFilterModelData(FilterModelData filterModelData) {
        this.filterModelData = filterModelData;
    }

    public interface ActionDialogListener {

        void onOptionSelected(String option, int interval);

        void onCancelPeriod();
    }
}
