/*
 * Screen that shows a vehicle's registration data in text fields, prefilled from a Cars object
 * passed in the intent, and lets the user change them. onCreate inflates the binding, which
 * everything in setupViews reads. setupViews reads the intent extras, caches the field references,
 * makes the lower fields scroll the form when focused, and fills the fields. It then wires the
 * toolbar and builds three reusable bottom sheets: a year-only picker, a fuel-type picker fed by
 * onRadioButtonClicked, and a delete confirmation. saveData merges the car's existing coupon
 * values with the current field text into a new CarDetails.
 */
package com.fenritec.screens.home.settings.myAccount.vehicles;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.fenritec.R;
import com.fenritec.api.response.myAccount.CarDetails;
import com.fenritec.api.response.myAccount.Cars;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityCarRegistrationBinding;
import com.fenritec.databinding.SheetContentCombustionPickerBinding;
import com.fenritec.databinding.SheetContentDatePickerBinding;
import com.fenritec.databinding.SheetContentDeleteDataBinding;
import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.screens.home.settings.myAccount.profile.ProfileConstants;
import com.fenritec.utils.IntentStarter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class CarRegistrationActivity extends BaseActivity {

    /**
     * Injected by Dagger. onDestroy passes this activity to its releaseSubscriptions.
     */
    @Inject
    RCATravelDataHandler repository;

    @Inject
    IntentStarter intentStarter;

    private boolean flagUpdateDelete;

    private ActivityCarRegistrationBinding binding;

    /**
     * Pattern "yyyy" keeps only the year, so a picked date in 2015 formats as "2015".
     * Locale.ENGLISH keeps the digits the same on any device locale.
     */
    private SimpleDateFormat sdf;

    /**
     * Taken from the "REGISTERED_CAR_POSITION" extra, or ProfileConstants.NEW_ITEM when the intent
     * lacks it.
     */
    private int position;

    private BottomSheetDialog modalConfirmDelete;
    private BottomSheetDialog modalSelectDate;
    private BottomSheetDialog modalSelectGas;

    private SheetContentCombustionPickerBinding mBottomSheetGas;
    private SheetContentDeleteDataBinding mBottomSheetConfirmDelete;
    private SheetContentDatePickerBinding mBottomSheetDate;

    private TextInputEditText prodYear;

    private TextInputEditText registerNumber;
    private TextInputEditText typeAuto;
    private TextInputEditText brand;
    private TextInputEditText carModel;
    private TextInputEditText chassis;
    private TextInputEditText combustionType;
    private TextInputEditText maxKg;
    private TextInputEditText capacity;
    private TextInputEditText horsePower;
    private TextInputEditText seats;
    private TextInputEditText civ;

    /**
     * Car from the "REGISTERED_CAR" extra. It is null when the extra is absent; then the fields
     * stay empty and saveData starts from a blank CarDetails.
     */
    private Cars car;

    /**
     * Last fuel type picked with a radio button. Starting at "" means pressing OK in the fuel
     * sheet before any pick writes an empty string into combustionType.
     */
    private String gas = "";

    @Override
    protected void setupViews() {

        car = getIntent().getParcelableExtra("REGISTERED_CAR");
        position = getIntent()
                .getIntExtra("REGISTERED_CAR_POSITION", ProfileConstants.NEW_ITEM);

        // Must run before automateScroll, setDataToViews and the sheet setups, since they all use
        // the cached fields and would hit null references otherwise.
        getViews();

        // Only these six lower fields get the focus-scroll behaviour; the upper fields do not
        // scroll the form when focused.
        automateScroll(civ, binding.scrollView, binding.cardView);

        automateScroll(seats, binding.scrollView, binding.cardView);
        automateScroll(horsePower, binding.scrollView, binding.cardView);
        automateScroll(capacity, binding.scrollView, binding.cardView);
        automateScroll(maxKg, binding.scrollView, binding.cardView);
        automateScroll(combustionType, binding.scrollView, binding.cardView);

        setDataToViews();

        binding.toolbar.setOnBackPressedListener(() -> finish());

        // Close opens the home screen through intentStarter and then finishes this screen, while
        // back only finishes it.
        binding.toolbar.setOnCloseActionListener(() -> {
            intentStarter.gotoHomeActivity(this, true);
            finish();
        });

        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_car_talon));

        // Only the year picker's OK handler reads sdf, so it just has to exist before the user
        // confirms a year.
        sdf = new SimpleDateFormat("yyyy", Locale.ENGLISH);

        setYearPicker();
        setCombustionSelector();
        setConfirmDelete();

        binding.viewBtnSave.setOnClickListener(v -> {
            saveData();
        });

        binding.delete.setOnClickListener(v -> {
            deleteData();
        });
    }

    @Override
    protected void injectDependencies() {
        DaggerCarRegistrationComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    /**
     * On focus gain, waits 250 ms and then smooth-scrolls the ScrollView to cardView's bottom
     * edge. For example, a card bottom of 1800 px scrolls to y = 1800, and ScrollView clamps that
     * to its own scroll range. Losing focus does nothing.
     */
    private void automateScroll(TextInputEditText editText, final ScrollView scrollView,
                                final View cardView) {

        editText.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {

                scrollView.postDelayed(() -> scrollView
                        .smoothScrollTo(0, cardView.getBottom()), 250);

            }
        });

    }

    /**
     * Only shows the confirmation sheet. What happens next is set by that sheet's buttons in
     * setConfirmDelete.
     */
    private void deleteData() {
        modalConfirmDelete.show();
    }

    /**
     * Copies each non-null value of the car and its coupon into the matching field. Any null part
     * leaves that field as the layout set it. Note the name mapping: gas_type goes to
     * combustionType, max_weight to maxKg, displacement to capacity, power to horsePower, and
     * seats_number to seats.
     */
    private void setDataToViews() {

        if (car != null) {

            if (car.getPlate_nr() != null) {
                registerNumber.setText(car.getPlate_nr());
            }

            // The coupon holds every detail except the plate number, which lives on Cars itself.
            CarDetails carDetails = car.getCoupon();

            if (carDetails != null) {

                if (carDetails.getProduction_year() != null) {
                    prodYear.setText(carDetails.getProduction_year());
                }

                if (carDetails.getType() != null) {
                    typeAuto.setText(carDetails.getType());
                }

                if (carDetails.getBrand() != null) {
                    brand.setText(carDetails.getBrand());
                }

                if (carDetails.getModel() != null) {
                    carModel.setText(carDetails.getModel());
                }

                if (carDetails.getChassis_series() != null) {
                    chassis.setText(carDetails.getChassis_series());
                }

                if (carDetails.getGas_type() != null) {
                    combustionType.setText(carDetails.getGas_type());
                }

                if (carDetails.getMax_weight() != null) {
                    maxKg.setText(carDetails.getMax_weight());
                }

                if (carDetails.getDisplacement() != null) {
                    capacity.setText(carDetails.getDisplacement());
                }

                if (carDetails.getPower() != null) {
                    horsePower.setText(carDetails.getPower());
                }

                if (carDetails.getSeats_number() != null) {
                    seats.setText(carDetails.getSeats_number());
                }

                if (carDetails.getCiv_series() != null) {
                    civ.setText(carDetails.getCiv_series());
                }
            }
        }
    }

    /**
     * Caches the binding's text fields in fields. binding.model is stored as carModel.
     */
    private void getViews() {

        prodYear = binding.prodYear;

        registerNumber = binding.registerNumber;
        typeAuto = binding.typeAuto;
        brand = binding.brand;
        carModel = binding.model;
        chassis = binding.chassis;
        combustionType = binding.combustionType;
        maxKg = binding.maxKg;
        capacity = binding.capacity;
        horsePower = binding.horsePower;
        seats = binding.seats;
        civ = binding.civ;
    }

    /**
     * Builds a year-only picker sheet. Tapping prodYear opens it, and OK writes the picked year,
     * formatted by sdf, into prodYear.
     */
    private void setYearPicker() {

        modalSelectDate = new BottomSheetDialog(this,
                R.style.DialogThemeBottomMyAccountDraggable);

        mBottomSheetDate = SheetContentDatePickerBinding
                .inflate(getLayoutInflater(), null, false);

        modalSelectDate.setContentView(mBottomSheetDate.getRoot());

        // Init
        mBottomSheetDate.textInfo.setText(getResources().getString(R.string.hint_prod_year));
        // The limit is taken once, when the sheet is built, so future years cannot be picked.
        mBottomSheetDate.datePicker.setMaxDate(Calendar.getInstance().getTime());
        // Every wheel except years is switched off, leaving a single year column.
        mBottomSheetDate.datePicker.setDisplayDays(false);
        mBottomSheetDate.datePicker.setDisplayDaysOfMonth(false);
        mBottomSheetDate.datePicker.setDisplayHours(false);
        mBottomSheetDate.datePicker.setDisplayMinutes(false);
        mBottomSheetDate.datePicker.setDisplayMonthNumbers(false);
        mBottomSheetDate.datePicker.setDisplayMonths(false);
        mBottomSheetDate.datePicker.setDisplayYears(true);

        prodYear.setOnClickListener(v -> modalSelectDate.show());

        mBottomSheetDate.btnOk.setOnClickListener(v -> {

            prodYear.setText(sdf.format(mBottomSheetDate.datePicker.getDate()));

            modalSelectDate.dismiss();
        });

        mBottomSheetDate.btnClose.setOnClickListener(v -> modalSelectDate.dismiss());
    }

    /**
     * Builds the delete confirmation sheet with its delete-specific title and description; both
     * its buttons dismiss it.
     */
    private void setConfirmDelete() {

        modalConfirmDelete = new BottomSheetDialog(this,
                R.style.DialogThemeBottomMyAccountDraggable);

        mBottomSheetConfirmDelete = SheetContentDeleteDataBinding
                .inflate(getLayoutInflater(), null, false);

        modalConfirmDelete.setContentView(mBottomSheetConfirmDelete.getRoot());

        // Init
        mBottomSheetConfirmDelete.textTitle
                .setText(getResources().getString(R.string.delete_talon_title));

        mBottomSheetConfirmDelete.textDescription
                .setText(getResources().getString(R.string.delete_talon_description));

        mBottomSheetConfirmDelete.btnClose.setOnClickListener(v -> modalConfirmDelete.dismiss());

        mBottomSheetConfirmDelete.btnOk.setOnClickListener(v -> modalConfirmDelete.dismiss());

    }

    /**
     * Builds the fuel-type sheet. Tapping combustionType opens it, and OK copies gas, kept current
     * by onRadioButtonClicked, into that field.
     */
    private void setCombustionSelector() {

        // Modal Options gas-type
        modalSelectGas = new BottomSheetDialog(this,
                R.style.DialogThemeBottomMyAccountDraggable);

        mBottomSheetGas = SheetContentCombustionPickerBinding
                .inflate(getLayoutInflater(), null, false);

        modalSelectGas.setContentView(mBottomSheetGas.getRoot());

        combustionType.setOnClickListener(v -> modalSelectGas.show());

        mBottomSheetGas.btnOk.setOnClickListener(v -> {

            combustionType.setText(gas);

            modalSelectGas.dismiss();
        });

        mBottomSheetGas.btnClose.setOnClickListener(v -> modalSelectGas.dismiss());
    }

    /**
     * Empties every field except registerNumber, which keeps its text.
     */
    private void clearViews() {

        prodYear.setText("");

        typeAuto.setText("");
        brand.setText("");
        carModel.setText("");
        chassis.setText("");
        combustionType.setText("");
        maxKg.setText("");
        capacity.setText("");
        horsePower.setText("");
        seats.setText("");
        civ.setText("");
    }

    /**
     * Starts from a copy of the existing coupon values, then overwrites each with the matching
     * field text. Because an empty field gives "", clearing a field replaces its copied value. For
     * example, a coupon power of "90" with horsePower cleared ends as "". The plate number is not
     * copied.
     */
    private void saveData() {

        CarDetails carData = new CarDetails();

        if (car != null && car.getCoupon() != null) {

            carData.setCiv_series(car.getCoupon().getCiv_series());
            carData.setPower(car.getCoupon().getPower());
            carData.setDisplacement(car.getCoupon().getDisplacement());
            carData.setSeats_number(car.getCoupon().getSeats_number());
            carData.setMax_weight(car.getCoupon().getMax_weight());
            carData.setModel(car.getCoupon().getModel());
            carData.setType(car.getCoupon().getType());
            carData.setBrand(car.getCoupon().getBrand());
            carData.setGas_type(car.getCoupon().getGas_type());
            carData.setChassis_series(car.getCoupon().getChassis_series());
            carData.setProduction_year(car.getCoupon().getProduction_year());
        }

        // Each field is checked for null text on its own; a null leaves the value copied from the
        // coupon in place.
        if (prodYear.getText() != null) {
            carData.setProduction_year(prodYear.getText().toString());
        }

        if (typeAuto.getText() != null) {
            carData.setType(typeAuto.getText().toString());
        }

        if (brand.getText() != null) {
            carData.setBrand(brand.getText().toString());
        }

        if (carModel.getText() != null) {
            carData.setModel(carModel.getText().toString());
        }

        if (chassis.getText() != null) {
            carData.setChassis_series(chassis.getText().toString());
        }

        if (combustionType.getText() != null) {
            carData.setGas_type(combustionType.getText().toString());
        }

        if (maxKg.getText() != null) {
            carData.setMax_weight(maxKg.getText().toString());
        }

        if (capacity.getText() != null) {
            carData.setDisplacement(capacity.getText().toString());
        }

        if (horsePower.getText() != null) {
            carData.setPower(horsePower.getText().toString());
        }

        if (seats.getText() != null) {
            carData.setSeats_number(seats.getText().toString());
        }

        if (civ.getText() != null) {
            carData.setCiv_series(civ.getText().toString());
        }
    }

    public boolean isFlagUpdateDelete() {

        return flagUpdateDelete;
    }

    public void setFlagUpdateDelete(boolean flagUpdateDelete) {

        this.flagUpdateDelete = flagUpdateDelete;
    }

    /**
     * Casts the clicked view to RadioButton, so it must only be wired to radio buttons. Only a
     * checked button updates gas; an unchecked one leaves the earlier pick.
     */
    public void onRadioButtonClicked(View view) {

        boolean checked = ((RadioButton) view).isChecked();

        if (checked) {
            gas = ((RadioButton) view).getText().toString();
        }
    }

    /**
     * Returns false for BaseActivity's inactivity-timer hook.
     */
    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflated after super.onCreate and handed to setContentViewNew as the screen's root.
        binding = ActivityCarRegistrationBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Only the delete sheet is checked. If it is still showing, it is dismissed so its window
        // does not outlive the activity.
        if (modalConfirmDelete != null && modalConfirmDelete.isShowing()) {
            modalConfirmDelete.dismiss();
        }
        repository.releaseSubscriptions(this);
    }

}
