/*
 * Lets the user pick transaction categories in a bottom sheet and hands the choice to a listener
 * inside a caller-supplied FilterModelData. The All box and the fifteen category boxes exclude
 * each other: checking All clears the rest, and touching any category clears All. On OK the
 * checked boxes become a fresh list of FilterDataModelCategory entries stored in the model, which
 * must already be set when a listener is present. A cancel reports onCancelCategory instead.
 */
package com.fenritec.view.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenritec.R;
import com.fenritec.api.model.filterModel.FilterDataModelCategory;
import com.fenritec.api.model.filterModel.FilterModelData;
import com.fenritec.databinding.SheetContentCategoryPickBinding;

import java.util.ArrayList;
import java.util.List;

public class FilterTransactionCategoryDialog extends BottomSheetDialog implements DialogInterface.OnCancelListener {

    private static final String TAG = FilterTransactionCategoryDialog.class.getSimpleName();
    private final Context context;
    private final SheetContentCategoryPickBinding binding;
    /**
     * Optional; without it, OK only closes the sheet and a cancel reports nothing.
     */
    private ActionDialogListener actionDialogListener;
    /**
     * Replaced with a new list on each OK, so earlier selections do not accumulate.
     */
    private List<FilterDataModelCategory> filterDataModelCategory;
    /**
     * Supplied by the caller and handed back to the listener as the same object with its category
     * list filled in.
     */
    private FilterModelData filterModelData;

    /**
     * Builds only the layout and the box wiring; setFilterModelData and setActionListener are
     * expected before OK is tapped.
     */
    public FilterTransactionCategoryDialog(@NonNull Context context) {
        super(context, R.style.DialogThemePaymentStatus);
        this.context = context;

        // get view
        binding = SheetContentCategoryPickBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // set listener
        binding.btnOk.setOnClickListener(v -> onCategorySelected());

        // set bottom sheet behavior
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        // set cancel listener
        setOnCancelListener(this);

        // set all
        binding.catAll.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // check if is checked
            if (isChecked) {
                // Detaches the category listener while clearing, since each setChecked(false)
                // would otherwise call removeAllAction and uncheck All right after it was checked.
                // The listener is attached again once clearing is done, whether or not All was
                // checked.
                setCheckListener(null);
                binding.catCard.setChecked(false);
                binding.catElectronicCharge.setChecked(false);
                binding.catEMoney.setChecked(false);
                binding.catEntertainment.setChecked(false);
                binding.catInvoice.setChecked(false);
                binding.catParking.setChecked(false);
                binding.catRca.setChecked(false);
                binding.catTransport.setChecked(false);
                binding.catCfr.setChecked(false);
                binding.catTravel.setChecked(false);
                binding.catSms.setChecked(false);
                binding.catVinietta.setChecked(false);
                binding.catAutoTax.setChecked(false);
                binding.catPayByPay.setChecked(false);
                binding.catFitness.setChecked(false);
            }

            // set check listeners
            setCheckListener(checkListenerView);
        });

        // set check listeners
        setCheckListener(checkListenerView);
    }

    // when select only one category from the list
    // remove all category, if checked
    CompoundButton.OnCheckedChangeListener checkListenerView = (buttonView, isChecked) -> {
        // Runs for any change on a category box, checked or unchecked, and clears All only when
        // All is checked. Field initializers run before the constructor body, so this listener
        // already exists when the constructor registers it.
        removeAllAction();
    };

    // add each category from the list on check
    private void addToCategory(CheckBox checkBox, String categoryId){
        // Adds one entry only when the box is checked, using the given id and the box's visible
        // label as the name.
        if(checkBox.isChecked()){
            FilterDataModelCategory filterDataModelCategory1 = new FilterDataModelCategory();
            filterDataModelCategory1.setCategoryId(categoryId);
            filterDataModelCategory1.setCategoryName(checkBox.getText().toString());
            getFilterDataModelCategory().add(filterDataModelCategory1);
        }
    }

    private void removeAllAction(){
        // Checking first avoids a needless call. When All does change here, its own listener sees
        // false and only reattaches the category listeners.
        if(binding.catAll.isChecked()){
            binding.catAll.setChecked(false);
        }
    }

    // create listener
    private void setCheckListener(CompoundButton.OnCheckedChangeListener checkListener){
        // Covers the fifteen category boxes but not All, so passing null leaves All's own listener
        // in place.
        binding.catCard.setOnCheckedChangeListener(checkListener);
        binding.catElectronicCharge.setOnCheckedChangeListener(checkListener);
        binding.catEMoney.setOnCheckedChangeListener(checkListener);
        binding.catEntertainment.setOnCheckedChangeListener(checkListener);
        binding.catInvoice.setOnCheckedChangeListener(checkListener);
        binding.catParking.setOnCheckedChangeListener(checkListener);
        binding.catRca.setOnCheckedChangeListener(checkListener);
        binding.catSms.setOnCheckedChangeListener(checkListener);
        binding.catTransport.setOnCheckedChangeListener(checkListener);
        binding.catCfr.setOnCheckedChangeListener(checkListener);
        binding.catTravel.setOnCheckedChangeListener(checkListener);
        binding.catVinietta.setOnCheckedChangeListener(checkListener);
        binding.catAutoTax.setOnCheckedChangeListener(checkListener);
        binding.catPayByPay.setOnCheckedChangeListener(checkListener);
        binding.catFitness.setOnCheckedChangeListener(checkListener);
    }

    // create category data model
    private void addToCategory(CheckBox checkBox){
        if(checkBox.isChecked()){
            FilterDataModelCategory filterDataModel = new FilterDataModelCategory();
            filterDataModel.setCategoryId("Travel");
            filterDataModel.setCategoryName(checkBox.getText().toString());

            FilterDataModelCategory filterDataModel2 = new FilterDataModelCategory();
            filterDataModel2.setCategoryId("Transport");
            filterDataModel2.setCategoryName(checkBox.getText().toString());

            getFilterDataModelCategory().add(filterDataModel);
            getFilterDataModelCategory().add(filterDataModel2);
        }
    }

    public List<FilterDataModelCategory> getFilterDataModelCategory() {
        return filterDataModelCategory;
    }

    public FilterModelData getFilterModelData() {
        return filterModelData;
    }

    /**
     * Runs when the sheet is cancelled, for example by the back key. OK closes with dismiss, which
     * does not trigger this.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        onCancelCategory();
    }

    public void onCancelCategory() {
        if (actionDialogListener != null) {
            actionDialogListener.onCancelCategory();
        }
    }

    public void onCategorySelected() {

        // collect checked categories
        setFilterDataModelCategory(new ArrayList<>());
        // With All checked, the result is just the ALL entry. Otherwise each checked box adds its
        // own id in the order below; e.g. Card and SMS give CREDIT_CARD then SMS, and no checks
        // give an empty list.
        addToCategory(binding.catAll, "ALL");
        if (!binding.catAll.isChecked()){
            addToCategory(binding.catCard, "CREDIT_CARD");
            addToCategory(binding.catElectronicCharge, "TopUp");
            addToCategory(binding.catEMoney,"EMoney");
            addToCategory(binding.catEntertainment, "Entertainment");
            addToCategory(binding.catInvoice, "Bill");
            addToCategory(binding.catParking, "Parking");
            addToCategory(binding.catRca, "RCA");
            addToCategory(binding.catVinietta, "Vinieta");
            addToCategory(binding.catAutoTax, "AutoTaxes");
            addToCategory(binding.catPayByPay, "PayBy24Pay");
            addToCategory(binding.catTransport, "Transport");
            addToCategory(binding.catCfr,"CFR");
            addToCategory(binding.catTravel, "Travel");
            addToCategory(binding.catSms, "SMS");
            addToCategory(binding.catFitness, "Fitness");
        }

        // Without a listener, the collected list stays only in filterDataModelCategory. With one,
        // filterModelData must already be set, or the next line throws a NullPointerException.
        if(actionDialogListener != null){

            // set data added
            getFilterModelData().setFilterCategory(getFilterDataModelCategory());

            // action listener
            actionDialogListener.onCategorySelected(getFilterModelData());
        }

        // dismiss dialog
        dismiss();
    }

    public void setActionListener(ActionDialogListener actionDialogListener) {
        this.actionDialogListener = actionDialogListener;
    }

    /**
     * Also called on each OK with a new list, replacing whatever the caller set.
     */
    public void setFilterDataModelCategory(List<FilterDataModelCategory> filterDataModelCategory) {
        this.filterDataModelCategory = filterDataModelCategory;
    }

    /**
     * Must be called before OK when a listener is set; the listener receives this same object
     * back.
     */
    public void setFilterModelData(FilterModelData filterModelData) {
        this.filterModelData = filterModelData;
    }

    /**
     * OK reports onCategorySelected and a cancel reports onCancelCategory; closing through OK does
     * not also report a cancel.
     */
    public interface ActionDialogListener {
        void onCategorySelected(FilterModelData filterModelData);

        void onCancelCategory();
    }
}
