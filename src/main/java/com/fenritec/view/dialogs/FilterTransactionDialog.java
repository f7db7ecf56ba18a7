/*
 * Shows the main transaction filter sheet: three status checkboxes plus rows that lead to the
 * category and period choices. Every action passes the FilterModelData set through
 * setFilterModelData to the listener and then dismisses the sheet. Only the filter button writes
 * the checked statuses into the model, and it does so before the listener is called. The caller
 * can update the row labels with setTextCategory and setTextPeriod, and resetFields restores them
 * to their defaults.
 */
package com.fenritec.view.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenritec.R;
import com.fenritec.api.model.filterModel.FilterModelData;
import com.fenritec.api.model.filterModel.FilterModelDataTransactionType;
import com.fenritec.databinding.SheetContentFilterTransactionsBinding;

import java.util.ArrayList;
import java.util.List;

public class FilterTransactionDialog extends BottomSheetDialog {

    private static final String TAG = FilterTransactionDialog.class.getSimpleName();
    private final Context context;
    private final SheetContentFilterTransactionsBinding binding;
    /**
     * Optional; each action still dismisses the sheet when it is null.
     */
    private ActionDialogListener actionDialogListener;
    /**
     * Rebuilt on every filter tap, and checkItemsData relies on it being set first.
     */
    private List<FilterModelDataTransactionType> dataAdded;
    /**
     * Not created here; the filter button needs it set, or setTransactionTypes throws a
     * NullPointerException even without a listener.
     */
    private FilterModelData filterModelData;

    public FilterTransactionDialog(@NonNull Context context) {
        super(context, R.style.DialogThemePaymentStatus);
        this.context = context;

        // get view
        binding = SheetContentFilterTransactionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // set bottom sheet behavior
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        // set listener
        binding.actionSelectCategory.setOnClickListener(v -> onSelectCategory());

        // set listener
        binding.actionSelectInterval.setOnClickListener(v -> onSelectPeriod());

        // filter transactions
        binding.btnFilter.setOnClickListener(v -> onFilterTransaction());
    }

    // adds a FilterModelDataTransactionType with filter preference, if checked
    private void checkItemsData(boolean isChecked, String transactionsId){
       // Unchecked statuses add nothing, so the list holds only the selected ids.
       if(isChecked){
           FilterModelDataTransactionType filterDataModel = new FilterModelDataTransactionType();
           filterDataModel.setTransactionsId(transactionsId);
           dataAdded.add(filterDataModel);
       }
    }

    /**
     * Checked boxes map in a fixed order to Failed, Pending and Success. For example, Failed and
     * Success checked give [Failed, Success], and none checked gives an empty list that replaces
     * earlier types in the model.
     */
    public void onFilterTransaction() {

        // collect checked transaction types
        setDataAdded(new ArrayList<>());
        checkItemsData(binding.trxError.isChecked(), "Failed");
        checkItemsData(binding.trxPending.isChecked(), "Pending");
        checkItemsData(binding.trxProcessed.isChecked(), "Success");

        // set data added
        filterModelData.setTransactionTypes(dataAdded);

        // action listener
        if (actionDialogListener != null) {
            actionDialogListener.onFilterTransaction(filterModelData);
        }

        // dismiss dialog
        dismiss();
    }

    // when dialog for category is open, dismiss this one
    public void onSelectCategory() {

        // action listener
        if (actionDialogListener != null) {
            // Passes the model as it is; the checkbox states are not collected here, so they reach
            // the model only on the filter tap.
            actionDialogListener.onSelectCategory(filterModelData);
        }

        // dismiss dialog
        dismiss();
    }

    // when dialog for interval is open, dismiss this one
    public void onSelectPeriod() {

        // action listener
        if (actionDialogListener != null) {
            // Also passes the model without collecting the checkbox states.
            actionDialogListener.onSelectPeriod(filterModelData);
        }

        // dismiss dialog
        dismiss();
    }

    /**
     * Unchecks each box only if it is checked and restores the default labels; the FilterModelData
     * itself is left unchanged.
     */
    public void resetFields(){

        // reset data fields
        if(binding.trxError.isChecked()) {
            binding.trxError.setChecked(false);
        }
        if(binding.trxPending.isChecked()) {
            binding.trxPending.setChecked(false);
        }
        if(binding.trxProcessed.isChecked()) {
            binding.trxProcessed.setChecked(false);
        }
        setTextCategory(context.getResources().getString(R.string.all));
        setTextPeriod(context.getResources().getString(R.string.filter_info_select));
    }

    public void setActionListener(ActionDialogListener actionDialogListener) {
        this.actionDialogListener = actionDialogListener;
    }

    public void setDataAdded(List<FilterModelDataTransactionType> dataAdded) {
        this.dataAdded = dataAdded;
    }

    public void setFilterModelData(FilterModelData filterModelData) {
        this.filterModelData = filterModelData;
    }

    public void setTextCategory(String text) {
        // Null or empty text clears the label rather than keeping the previous text.
        if (text != null && !text.isEmpty()) {
            binding.infoCategory.setText(text);
        } else {
            binding.infoCategory.setText("");
        }
    }

    public void setTextPeriod(String text) {
        if (text != null && !text.isEmpty()) {
            binding.infoDate.setText(text);
        } else {
            binding.infoDate.setText("");

        }
    }

    /**
     * Each method receives the shared model and is called just before the sheet dismisses itself.
     */
    public interface ActionDialogListener {
        void onSelectCategory(FilterModelData filterModelData);

        void onSelectPeriod(FilterModelData filterModelData);

        void onFilterTransaction(FilterModelData filterModelData);
    }
}
