/*
 * Collects a booking form for a vehicle type, a location, drop-off and pick-up dates and times, a
 * plate number, a name and an email, then asks the repository for an offer and opens
 * WlcPaymentActivity with it. onCreate inflates the binding, registers LiveData observers, fills
 * the plate suggestions, builds the pickers and prefills account data; setupViews starts the
 * location request. The location reply fills the location and vehicle-type dropdowns. Next
 * validates the fields and sends an offer request. The offer reply is turned into a
 * WlcPaymentRequest, kept in two fields, and then forwarded. All four date and time fields share
 * one date sheet and one time sheet, whose OK button is rebound to a numbered step before each
 * show.
 */
package com.fenritec.screens.home.menu.wlc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.request.WlcLocationRequest;
import com.fenritec.api.request.WlcOfferRequest;
import com.fenritec.api.request.WlcPaymentRequest;
import com.fenritec.api.response.WlcLocationResponse;
import com.fenritec.api.response.WlcOfferResponse;
import com.fenritec.api.response.myAccountNew.Account;
import com.fenritec.api.response.myAccountNew.CarModel;
import com.fenritec.api.response.myAccountNew.MyAccountDataResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityWlcBinding;
import com.fenritec.databinding.SheetContentDatePickerBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.WlcRepository;
import com.fenritec.screens.home.menu.billpay.adapter.ObjectDefaults;
import com.fenritec.screens.payment.wlc.WlcPaymentActivity;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.ResourceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Extends BaseActivity, from which it inherits getSessionInstance, handleNonSuccessResponse,
 * setContentViewNew, emailIsValid and the injectDependencies and setupViews hooks it overrides.
 */
public class WlcActivity extends BaseActivity {
    private final String TAG = WlcActivity.class.getSimpleName();
    ActivityWlcBinding binding;
    /**
     * Set true at the start of onNextBtnClicked and only ever cleared by the parseEditText
     * helpers, so one failing field is enough to block the offer request.
     */
    private boolean isValid;
    private InputMethodManager imm;

    private BottomSheetDialog timePicker;

    private BottomSheetDialog datePickerDialog;

    /**
     * Both come from the same sheet layout, inflated twice; the time copy has its date columns
     * hidden in setTimePicker.
     */
    private SheetContentDatePickerBinding sheetDatePicker, sheetTimePicker;

    /**
     * Must match the date half of the "yyyy-MM-dd HH:mm" format in parseDateTime, or text written
     * into the fields will no longer parse in validateDates.
     */
    private final String datePattern = "yyyy-MM-dd";
    private final String timePattern = "HH:mm";
    /**
     * Stays null until a successful location reply arrives; until then getVehicleType returns -1
     * for any name.
     */
    private WlcLocationResponse.Data[] vehicleTypes;
    private String lastN;
    /**
     * Set by preFillFields and read by preparePaymentData, which sends it as the first address
     * line.
     */
    private String accountAddress;
    /**
     * Written together by preparePaymentData and read by sendDataToActivity, so the two calls must
     * run in that order.
     */
    private WlcPaymentRequest preparedRequest;
    private WlcOfferResponse offerResponse;
    @Inject
    WlcRepository wlcRepository;

    @Override
    protected void injectDependencies() {
        // Fills wlcRepository; every repository call in this class depends on this running first.
        DaggerWlcComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    protected boolean shouldImplementInactivityTimer(){
        // Opts this screen out of the base class inactivity timer.
        return false;
    }


    /**
     * @param vehicleTypeName vehicle type name
     * @return the id of the vehicle type
     */
    private int getVehicleType(String vehicleTypeName) {
        // Linear search by exact, case-sensitive name match; entries with no name or no id are
        // skipped. For example, with a loaded type named "Van" with id 3, "Van" returns 3, while
        // "van" or any typed-in name returns -1.
        if (vehicleTypes == null) {
            return -1;
        }
        for (WlcLocationResponse.Data vehicleType : vehicleTypes) {
            if (vehicleType != null && vehicleType.getName() != null && vehicleType.getId() != null) {
                if (vehicleType.getName().compareTo(vehicleTypeName) == 0) {
                    return vehicleType.getId();
                }
            }
        }
        return -1;
    }

    private void hideKeyboard() {
        // imm is only assigned in setupViews, and nothing is hidden when no view holds focus.
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    private void initObservers() {
        // LiveData observers tied to this activity's lifecycle. handleNonSuccessResponse sees
        // every emission, and the data is applied only on SUCCESS.
        wlcRepository.getWlcLocationLiveData().observe(this, resource -> {
            handleNonSuccessResponse(resource);
            if (resource.getState() == ResourceUtil.State.SUCCESS) {
                setParkingData(resource.getData());
                setVehicleTypes(resource.getData());
            }
        });

        // On a successful offer, the payment request is built first and the payment screen is
        // started right after, from the fields that preparePaymentData just wrote.
        wlcRepository.getWlcOfferLiveData().observe(this, resource -> {
            handleNonSuccessResponse(resource);
            if (resource.getState() == ResourceUtil.State.SUCCESS) {
                preparePaymentData(resource.getData());
                sendDataToActivity();
            }
        });
    }

    /**
     * Joins the date and the time with a space and parses them with an English locale. A malformed
     * input, such as an empty date giving " 10:00", throws ParseException. A null parse result
     * returns the current time. Seconds and milliseconds come out as zero.
     */
    public static Calendar parseDateTime(String date, String time) throws ParseException {
        String combinedDateTime = date + " " + time; // "2006-10-20 12:55"
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        Date parsedDate = format.parse(combinedDateTime); // Date object

        Calendar calendar = Calendar.getInstance();
        if (parsedDate != null) {
            calendar.setTime(parsedDate);
        }
        return calendar;
    }

    /**
     * Clears the old error first so a field fixed since the last attempt loses its message. It can
     * only set isValid to false, never back to true.
     */
    private void parseEditText(@NonNull EditText editText, TextInputLayout tied) {
        tied.setError(null);
        if (editText.getText() == null || editText.getText().toString().isEmpty()) {
            isValid = false;
            tied.setErrorIconDrawable(null);
            tied.setError(getResources().getString(R.string.error));
        }
    }

    /**
     * Same as parseEditText, but text rejected by emailIsValid also fails the check.
     */
    private void parseEditTextEmail(@NonNull EditText editText, TextInputLayout tied) {
        tied.setError(null);
        if (editText.getText() == null || editText.getText().toString().isEmpty() || !emailIsValid(editText.getText().toString())) {
            isValid = false;
            tied.setErrorIconDrawable(null);
            tied.setError(getResources().getString(R.string.error));
        }
    }

    /**
     * Needs at least 4 characters: "AB1" fails and "AB12" passes. Content is not checked.
     */
    private void parseEditTextRegistration(@NonNull EditText editText, TextInputLayout tied) {
        tied.setError(null);
        if (editText.getText() == null || editText.getText().toString().isEmpty() || editText.getText().toString().length() < 4) {
            isValid = false;
            tied.setErrorIconDrawable(null);
            tied.setError(getResources().getString(R.string.error));
        }
    }

    private void onNextBtnClicked() {
        isValid = true;
        // Every check runs without short-circuiting, so each invalid field shows its error in one
        // pass. Vehicle type and location are not checked here.
        parseEditTextRegistration(binding.registrationNumber, binding.tilRegistrationNumber);
        parseEditText(binding.dropOffDate, binding.tilDropOffDate);
        parseEditText(binding.dropOffTime, binding.tilDropOffTime);
        parseEditText(binding.pickUpDate, binding.tilPickUpDate);
        parseEditText(binding.pickUpTime, binding.tilPickUpTime);
        parseEditText(binding.fullName, binding.tilFullName);
        parseEditTextEmail(binding.email, binding.tilEmail);


        if (isValid) {
            getOffer();
        } else {
            // Scrolls to the registration field whichever field failed, since it is the first one
            // validated.
            scrollToViewTop(binding.tilRegistrationNumber);
        }
    }

    private void preFillFields() {
        // The phone number is set before the account checks, so it is filled even when no account
        // data exists.
        binding.phoneNumber.setText(PrefsManager.getInstance(this).getKeyPhoneEditable());
        String emailAddress;
        String name = "";
        String lastName = "";
        String address;
        lastN = "";
        accountAddress = "";
        MyAccountDataResponse myAccountDataResponse = GlobalData.getMyAccountDataResponse();

        // With no account data or no account, the name and email fields stay empty.
        if (myAccountDataResponse == null) {
            return;
        }
        Account account = myAccountDataResponse.getAccount();
        if (account == null) {
            return;
        }

        String firstName = account.getFirstName();
        if (firstName != null && !firstName.isEmpty()) {
            name = account.getFirstName();
        }
        String lastNameTmp = account.getLastName();
        if (lastNameTmp != null && !lastNameTmp.isEmpty()) {
            lastName = account.getLastName();
            lastN = account.getLastName();
        }
        address = account.getAddress();
        accountAddress = account.getAddress();

        // With both parts empty this gives " ", which is skipped below. With only a first name it
        // gives that name plus a trailing space.
        name += " " + lastName;

        emailAddress = account.getEmail();
        //set prefilled name/email
        if (!name.equals(" "))
            binding.fullName.setText(name);
        binding.email.setText(emailAddress);

    }

    /**
     * Packs the payment request and the offer's display fields into the intent extras.
     * getProcessorsIds is wrapped into an ArrayList because putIntegerArrayListExtra accepts only
     * ArrayList<Integer>.
     */
    private void prepareData(WlcPaymentRequest wlcPaymentRequest, WlcOfferResponse wlcOfferResponse) {
        hideKeyboard();
        Intent intent = new Intent(this, WlcPaymentActivity.class);
        intent.putExtra(GlobalData.IntentVars.WLC_PAYMENT_DATA, wlcPaymentRequest);
        //send the offer name
        intent.putExtra(GlobalData.IntentVars.WLC_OFFER_NAME, wlcOfferResponse.getName());
        //send the offer valability
        intent.putExtra(GlobalData.IntentVars.WLC_OFFER_VALABILITY, wlcOfferResponse.getValability());
        //send the offer footer text
        intent.putExtra(GlobalData.IntentVars.WLC_OFFER_FOOTER, wlcOfferResponse.getFooterText());
        //send the offer link
        intent.putExtra(GlobalData.IntentVars.WLC_OFFER_LINK, wlcOfferResponse.getLink());
        //send the processorsIds
        intent.putIntegerArrayListExtra(GlobalData.IntentVars.WLC_OFFER_PROCESSORIDS, new ArrayList<>(Arrays.asList(wlcOfferResponse.getProcessorsIds())));
        startActivity(intent);
    }

    @NonNull
    private TextWatcher removeError(TextInputLayout inputLayout) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null && charSequence.length() > 0) {
                    inputLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    /**
     * Scrolls the view's bottom edge to the top of the scroll area after a 200 ms post. getBottom
     * is measured relative to the view's parent.
     */
    private void scrollToView(TextInputLayout view) {
        ExceptionHandler.logD(TAG, view.getBottom() + "asd");
        view.postDelayed(() -> binding.scrollview.smoothScrollTo(0, view.getBottom()), 200);
    }

    /**
     * Same as scrollToView, but aligns the field's top edge. The log still prints getBottom.
     */
    private void scrollToViewTop(TextInputLayout view) {
        ExceptionHandler.logD(TAG, view.getBottom() + "asd");
        view.postDelayed(() -> binding.scrollview.smoothScrollTo(0, view.getTop()), 200);
    }

    /**
     * Fills suggestions from the account's car plate numbers and prefills the first non-null
     * plate. With threshold 1, suggestions appear after one typed character.
     */
    private void setAdapterCars(AutoCompleteTextView actv) {
        List<String> cars = new ArrayList<>();
        if (GlobalData.getMyAccountDataResponse() != null && !GlobalData.getMyAccountDataResponse().getCars().isEmpty()) {
            for (CarModel car : GlobalData.getMyAccountDataResponse().getCars()) {
                cars.add(car.getPlateNumber());
            }
        }
        if (!cars.isEmpty()) {
            if (cars.get(0) != null) {
                actv.setText(cars.get(0));
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.searchable_item_manual, cars);
            actv.setThreshold(1);
            actv.setAdapter(adapter);
        }
    }

    private void setAutocompleteCars() {

        AutoCompleteTextView actv = binding.registrationNumber;

        // The end icon opens the whole plate list without any typing.
        binding.tilRegistrationNumber.setEndIconOnClickListener(v -> actv.showDropDown());

        setAdapterCars(actv);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setAutocompleteView(AutoCompleteTextView actv, List<?> lst) {

        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(30);
        // setFilters replaces any filters already on the view, capping input at 30 characters.
        actv.setFilters(filterArray);

        actv.setThreshold(1);
        actv.setOnItemClickListener((parent, view, position, id) -> actv.setText((String) parent.getItemAtPosition(position)));
        ArrayAdapter<?> adapter = new ArrayAdapter<>(this, R.layout.searchable_item_manual, lst);
        actv.setAdapter(adapter);

        // filter(null) resets the adapter filter so a touch shows the full list whatever text is
        // present. Returning false lets the normal touch handling, such as focus and cursor, still
        // run.
        actv.setOnTouchListener((v, event) -> {
            if (!lst.isEmpty()) {
                adapter.getFilter().filter(null);
                actv.showDropDown();
            }
            return false;
        });
        if (!lst.isEmpty()) {
            if (lst.get(0) != null) {
                // Only highlights the first row of the dropdown and does not change the field's
                // text.
                actv.setListSelection(0);
            }
        }
    }

    private void setDatePicker() {
        // Built once and reused for drop-off and pick-up dates. Callers rebind btnOk and textInfo
        // before each show.
        datePickerDialog = new BottomSheetDialog(this, R.style.DialogThemeBottomMyAccountDraggable);
        sheetDatePicker = SheetContentDatePickerBinding.inflate(getLayoutInflater(), null, false);

        datePickerDialog.setContentView(sheetDatePicker.getRoot());
        sheetDatePicker.btnClose.setOnClickListener(v -> datePickerDialog.cancel());
        Calendar c = Calendar.getInstance();
        // Tomorrow is used both as the sheet default and as the initial drop-off date text, so the
        // form opens with a drop-off date already filled.
        c.add(Calendar.DATE, 1);
        sheetDatePicker.datePicker.setDefaultDate(c.getTime());
        binding.dropOffDate.setText(DateUtils.formatDate(c.getTime(), datePattern));
    }

    private void setTimePicker() {
        timePicker = new BottomSheetDialog(this, R.style.DialogThemeBottomMyAccountDraggable);
        sheetTimePicker = SheetContentDatePickerBinding.inflate(getLayoutInflater(), null, false);

        timePicker.setContentView(sheetTimePicker.getRoot());

        // The same picker widget acts as a time picker by turning off every date column and
        // keeping only hours and minutes.
        sheetTimePicker.datePicker.setDisplayMonthNumbers(false);
        sheetTimePicker.datePicker.setDisplayDays(false);
        sheetTimePicker.datePicker.setDisplayMonths(false);
        sheetTimePicker.datePicker.setDisplayDaysOfMonth(false);
        sheetTimePicker.datePicker.setDisplayYears(false);

        sheetTimePicker.datePicker.setDisplayHours(true);
        sheetTimePicker.datePicker.setDisplayMinutes(true);


        sheetTimePicker.btnClose.setOnClickListener(v -> timePicker.cancel());
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Today at 10:00; only the "HH:mm" part is written, so the field starts as "10:00".
        c.set(Calendar.HOUR_OF_DAY, 10);

        binding.dropOffTime.setText(DateUtils.formatDate(c.getTime(), timePattern));
    }

    private void setDateTimePickers() {

        setDatePicker();
        setTimePicker();

        // The minimum date is tomorrow, so today cannot be chosen as a drop-off date. OK then runs
        // step 1.
        binding.dropOffDate.setOnClickListener(view -> {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 1);
            sheetDatePicker.datePicker.setDefaultDate(c.getTime());
            sheetDatePicker.datePicker.setMinDate(c.getTime());
            sheetDatePicker.textInfo.setText(getResources().getString(R.string.wlc_drop_off_date_picker));
            sheetDatePicker.btnOk.setOnClickListener(v -> setOnDatePickerOk(1));
            datePickerDialog.show();
        });

        binding.dropOffTime.setOnClickListener(view -> {
            // While no drop-off date is set, tapping the time opens the date sheet first (step 1),
            // so a time is never validated against an empty date.
            if (binding.dropOffDate.getText() != null && binding.dropOffDate.getText().toString().isEmpty()) {
                sheetDatePicker.textInfo.setText(getResources().getString(R.string.wlc_drop_off_date_picker));
                sheetDatePicker.btnOk.setOnClickListener(v -> setOnDatePickerOk(1));
                datePickerDialog.show();
            } else {
                sheetTimePicker.textInfo.setText(getResources().getString(R.string.time_drop_off));
                sheetTimePicker.btnOk.setOnClickListener(v -> setOnDatePickerOk(2));
                timePicker.show();
            }
        });

        binding.pickUpDate.setOnClickListener(view -> {
            // Default and minimum pick-up date become drop-off plus one day. A parse failure, for
            // example with empty drop-off fields, is only logged, and the sheet keeps its earlier
            // limits.
            try {
                if (binding.dropOffDate.getText() != null && binding.dropOffTime.getText() != null) {
                    Calendar calendar = parseDateTime(binding.dropOffDate.getText().toString(), binding.dropOffTime.getText().toString());
                    calendar.add(Calendar.DATE, 1);
                    sheetDatePicker.datePicker.setDefaultDate(calendar.getTime());
                    sheetDatePicker.datePicker.setMinDate(calendar.getTime());
                }
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }
            // Routes to the first missing earlier value: drop-off date (step 1), then drop-off
            // time (step 2), otherwise the pick-up date itself (step 3).
            if (binding.dropOffDate.getText() != null && binding.dropOffDate.getText().toString().isEmpty()) {
                sheetDatePicker.textInfo.setText(getResources().getString(R.string.wlc_drop_off_date_picker));
                sheetDatePicker.btnOk.setOnClickListener(v -> setOnDatePickerOk(1));
                datePickerDialog.show();
            } else if (binding.dropOffTime.getText() != null && binding.dropOffTime.getText().toString().isEmpty()) {
                sheetTimePicker.textInfo.setText(getResources().getString(R.string.time_drop_off));
                sheetTimePicker.btnOk.setOnClickListener(v -> setOnDatePickerOk(2));
                timePicker.show();
            } else {
                sheetDatePicker.textInfo.setText(getResources().getString(R.string.wlc_pick_up_date_picker));
                sheetDatePicker.btnOk.setOnClickListener(v -> setOnDatePickerOk(3));
                datePickerDialog.show();
            }
        });

        binding.pickUpTime.setOnClickListener(view -> {
            // Same chain as for the pick-up date, with one more stage: a missing pick-up date
            // opens step 3, and only once all three are set does step 4 pick the time.
            if (binding.dropOffDate.getText() != null && binding.dropOffDate.getText().toString().isEmpty()) {
                sheetDatePicker.textInfo.setText(getResources().getString(R.string.wlc_drop_off_date_picker));
                sheetDatePicker.btnOk.setOnClickListener(v -> setOnDatePickerOk(1));
                datePickerDialog.show();
            } else if (binding.dropOffTime.getText() != null && binding.dropOffTime.getText().toString().isEmpty()) {
                sheetTimePicker.textInfo.setText(getResources().getString(R.string.time_drop_off));
                sheetTimePicker.btnOk.setOnClickListener(v -> setOnDatePickerOk(2));
                timePicker.show();
            } else if (binding.pickUpDate.getText() != null && binding.pickUpDate.getText().toString().isEmpty()) {
                sheetDatePicker.textInfo.setText(getResources().getString(R.string.wlc_pick_up_date_picker));
                sheetDatePicker.btnOk.setOnClickListener(v -> setOnDatePickerOk(3));
                datePickerDialog.show();
            } else {
                sheetTimePicker.textInfo.setText(getResources().getString(R.string.time_pick_up));
                sheetTimePicker.btnOk.setOnClickListener(v -> setOnDatePickerOk(4));
                timePicker.show();
            }
        });
    }

    /**
     * Registers scroll-on-focus for the email, brand and model fields so each one moves into view
     * when focused.
     */
    private void setFieldRestrictions() {
        setScrollOnTextFocus(binding.email, binding.tilEmail);
        setScrollOnTextFocus(binding.brand, binding.tilBrand);
        setScrollOnTextFocus(binding.model, binding.tilModel);
    }

    /**
     * step picks the target field: 1 drop-off date, 2 drop-off time, 3 pick-up date, 4 pick-up
     * time. validateDates returns true for a rejected value, which shows a toast and keeps the
     * sheet open; otherwise the field is written and the sheet closes.
     */
    private void setOnDatePickerOk(int step) {
        String dropOffDate, dropOffTime, pickUpDate, pickUpTime;


        switch (step) {
            case 1:
                dropOffDate = DateUtils.formatDate(sheetDatePicker.datePicker.getDate(), datePattern);
                // Passes the existing pick-up date without a time, so a new drop-off date on or
                // after the chosen pick-up day is rejected.
                if (
                        validateDates(
                                dropOffDate,
                                null,
                                binding.pickUpDate.getText() == null || binding.pickUpDate.getText().toString().isEmpty() ?
                                        null : binding.pickUpDate.getText().toString(),
                                null
                        )
                ) {
                    Toast.makeText(this, getResources().getString(R.string.err_invalid_date), Toast.LENGTH_LONG).show();
                } else {
                    binding.dropOffDate.setText(dropOffDate);
                    datePickerDialog.cancel();
                }
                break;
            case 2:
                // A drop-off time is checked only against the current moment, with no pick-up
                // values.
                dropOffDate = binding.dropOffDate.getText() == null ? null : binding.dropOffDate.getText().toString();
                dropOffTime = DateUtils.formatDate(sheetTimePicker.datePicker.getDate(), timePattern);
                if (
                        validateDates(
                                dropOffDate,
                                dropOffTime,
                                null,
                                null
                        )
                ) {
                    Toast.makeText(this, getResources().getString(R.string.err_invalid_date), Toast.LENGTH_LONG).show();
                } else {
                    binding.dropOffTime.setText(dropOffTime);
                    timePicker.cancel();
                }
                break;
            case 3:
                dropOffDate = binding.dropOffDate.getText() == null ? null : binding.dropOffDate.getText().toString();
                dropOffTime = binding.dropOffTime.getText() == null ? null : binding.dropOffTime.getText().toString();
                // The pick-up date is compared with the full drop-off date and time, with no
                // pick-up time yet.
                pickUpDate = DateUtils.formatDate(sheetDatePicker.datePicker.getDate(), datePattern);
                if (
                        validateDates(
                                dropOffDate,
                                dropOffTime,
                                pickUpDate,
                                null
                        )
                ) {
                    Toast.makeText(this, getResources().getString(R.string.err_invalid_date), Toast.LENGTH_LONG).show();
                } else {
                    binding.pickUpDate.setText(pickUpDate);
                    datePickerDialog.cancel();
                }
                break;
            case 4:
                dropOffDate = binding.dropOffDate.getText() == null ? null : binding.dropOffDate.getText().toString();
                dropOffTime = binding.dropOffTime.getText() == null ? null : binding.dropOffTime.getText().toString();
                pickUpDate = binding.pickUpDate.getText() == null ? null : binding.pickUpDate.getText().toString();
                // The only step that checks all four values together.
                pickUpTime = DateUtils.formatDate(sheetTimePicker.datePicker.getDate(), timePattern);
                if (
                        validateDates(
                                dropOffDate,
                                dropOffTime,
                                pickUpDate,
                                pickUpTime
                        )
                ) {
                    Toast.makeText(this, getResources().getString(R.string.err_invalid_date), Toast.LENGTH_LONG).show();
                } else {
                    binding.pickUpTime.setText(pickUpTime);
                    timePicker.cancel();
                }
                break;
        }

    }

    private void setScrollOnTextFocus(View view, TextInputLayout tied) {
        // Scrolls only when the view gains focus, not when it loses it.
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scrollToView(tied);
            }
        });
    }

    private void setVehicleTypes(@Nullable WlcLocationResponse wlcLocationResponse) {
        if (wlcLocationResponse == null || wlcLocationResponse.getVehicleTypes() == null) {
            return;
        }
        // Kept so getVehicleType can later turn the shown name back into an id.
        vehicleTypes = wlcLocationResponse.getVehicleTypes().getData();

        List<String> vehicleTypesNames = new ArrayList<>();

        AutoCompleteTextView act = binding.vehicleType;
        if (vehicleTypes.length > 0) {
            // Prefills the first type so the offer request has a vehicle name even if the user
            // never opens the list.
            act.setText(vehicleTypes[0].getName());
        }

        for (WlcLocationResponse.Data vehicleType : vehicleTypes) {
            vehicleTypesNames.add(vehicleType.getName());
        }
        setAutocompleteView(act, vehicleTypesNames);
    }

    @NonNull
    private String tvToString(TextView textView) {
        // Never returns null, so request fields get "" for empty views.
        return textView.getText() == null ? "" : textView.getText().toString();
    }

    /**
     * After every email character changed by user calls emailIsValid to check if it respects the email pattern
     *
     * @param inputLayout Email input layout elem
     */
    @NonNull
    private TextWatcher validateEmail(TextInputLayout inputLayout) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rechecks on every change and sets or clears the error each time, unlike
                // removeError, which only clears. The message is a literal "Invalid", not a string
                // resource.
                if (charSequence != null && !emailIsValid(charSequence.toString())) {
                    inputLayout.setErrorIconDrawable(null);
                    inputLayout.setError("Invalid");
                } else {
                    inputLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void setupViews() {

        // The reply arrives through the getWlcLocationLiveData observer, which fills the location
        // and vehicle-type fields.
        wlcRepository.getLocations(this, new WlcLocationRequest(getSessionInstance()));

        View nextBtn = binding.buttonNext;
        // hideKeyboard relies on this assignment.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        binding.toolbar.setOnBackPressedListener(this::onBackPressed);

        nextBtn.setOnClickListener(view -> onNextBtnClicked());

        // Six fields only get their error cleared while typing; the email gets live validation
        // instead.
        binding.registrationNumber.addTextChangedListener(removeError(binding.tilRegistrationNumber));
        binding.dropOffDate.addTextChangedListener(removeError(binding.tilDropOffDate));
        binding.dropOffTime.addTextChangedListener(removeError(binding.tilDropOffTime));
        binding.pickUpDate.addTextChangedListener(removeError(binding.tilPickUpDate));
        binding.pickUpTime.addTextChangedListener(removeError(binding.tilPickUpTime));
        binding.fullName.addTextChangedListener(removeError(binding.tilFullName));
        binding.email.addTextChangedListener(validateEmail(binding.tilEmail));
    }

    /**
     * Returns true when the combination is invalid. The current "HH:mm" is passed as the default
     * for a missing time. Rejected when drop-off or pick-up is before now, when pick-up is before
     * drop-off, when both fall on the same calendar day, or when parsing fails.
     */
    public boolean validateDates(String dropOffDate, String dropOffTime, String pickUpDate, String pickUpTime) {
        try {
            // Parsed times have zero seconds while now does not. At 09:30:20, a drop-off today at
            // 09:30 parses to 09:30:00 and is before now, so it is rejected, while 09:31 passes.
            @NonNull String currentTime = DateUtils.formatDate(Calendar.getInstance().getTime(), timePattern);

            Calendar dropOffCalendar = parseDateTime(dropOffDate, (String) ObjectDefaults.nonNullOrDefault(dropOffTime, currentTime));
            // Pick-up is left out only when both pick-up values are null, as in steps 1 and 2.
            Calendar pickUpCalendar = pickUpDate == null && pickUpTime == null ?
                    null
                    : parseDateTime(pickUpDate, (String) ObjectDefaults.nonNullOrDefault(pickUpTime, currentTime));

            Calendar now = Calendar.getInstance();

            if (dropOffCalendar.before(now) || (pickUpCalendar != null && pickUpCalendar.before(now))) {
                return true;
            }
            if (pickUpCalendar != null && pickUpCalendar.before(dropOffCalendar)) {
                return true;
            }

            // Same-day pick-up is refused even when its time is later: drop-off day D at 10:00 and
            // pick-up day D at 18:00 returns true.
            return pickUpCalendar != null
                    && pickUpCalendar.get(Calendar.YEAR) == dropOffCalendar.get(Calendar.YEAR) &&
                    pickUpCalendar.get(Calendar.MONTH) == dropOffCalendar.get(Calendar.MONTH) &&
                    pickUpCalendar.get(Calendar.DAY_OF_MONTH) == dropOffCalendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            return true;
        }
    }

    /**
     * The vehicle type is sent as the id matching the shown name, or -1 when nothing matches. The
     * location is sent as its displayed name text. The reply comes back through the offer
     * observer.
     */
    public void getOffer() {
        WlcOfferRequest wlcOfferRequest = new WlcOfferRequest();
        wlcOfferRequest.setId(getSessionInstance());
        wlcOfferRequest.setVehicleType(getVehicleType(tvToString(binding.vehicleType)));
        wlcOfferRequest.setDropOffDate(tvToString(binding.dropOffDate));
        wlcOfferRequest.setDropOffTime(tvToString(binding.dropOffTime));
        wlcOfferRequest.setPickUpDate(tvToString(binding.pickUpDate));
        wlcOfferRequest.setPickUpTime(tvToString(binding.pickUpTime));
        wlcOfferRequest.setLocation(tvToString(binding.location));
        wlcRepository.getOffer(this, wlcOfferRequest);
    }


    /**
     * Mixes form text with offer values. The dates and times come from the response, start mapped
     * to drop-off and end to pick-up. The car is the vehicle-type text, not the plate. The full
     * name goes into the first name with an empty last name. The price is the offer's amount in
     * cents.
     */
    public void preparePaymentData(@Nullable WlcOfferResponse data) {
        if (data == null) {
            return;
        }
        WlcPaymentRequest wlcPaymentRequest = new WlcPaymentRequest();
        wlcPaymentRequest.setCar(tvToString(binding.vehicleType));
        wlcPaymentRequest.setPickUpLocation(data.getPickUpLocation());
        wlcPaymentRequest.setDropOffLocation(data.getDropOffLocation());
        wlcPaymentRequest.setTotalPrice(data.getTotalAmountInCents());
        wlcPaymentRequest.setPickUpTime(data.getEndTime());
        wlcPaymentRequest.setPickUpDate(data.getEndDate());
        wlcPaymentRequest.setDropOffTime(data.getStartTime());
        wlcPaymentRequest.setDropOffDate(data.getStartDate());
        wlcPaymentRequest.setFirstName(tvToString(binding.fullName));
        if (lastN == null) {
            lastN = "";
        }
        wlcPaymentRequest.setLastName("");
        wlcPaymentRequest.setPlateNumber(tvToString(binding.registrationNumber));
        wlcPaymentRequest.setEmail(tvToString(binding.email));
        // A missing account address is sent as "", not null.
        if (accountAddress == null) {
            accountAddress = "";
        }
        wlcPaymentRequest.setFirstAddress(accountAddress);
        wlcPaymentRequest.setSecondAddress("");
        wlcPaymentRequest.setRentDays(data.getRentDays());
        wlcPaymentRequest.setPricePerDay(data.getPricePerDay());
        // Stored for sendDataToActivity. When data is null, the early return leaves both fields
        // with their earlier values.
        preparedRequest = wlcPaymentRequest;
        offerResponse = data;
    }

    public void sendDataToActivity() {
        // Uses whatever preparePaymentData last stored.
        prepareData(preparedRequest, offerResponse);
    }

    public void setParkingData(@Nullable WlcLocationResponse wlcLocationResponse) {
        if (wlcLocationResponse == null) {
            return;
        }
        // Prefills the first parking lot's name and offers all the names as suggestions.
        WlcLocationResponse.ParkingLocation[] parkingLocations = wlcLocationResponse.getParkingLots();

        List<String> locations = new ArrayList<>();

        if (parkingLocations.length > 0)
            binding.location.setText(parkingLocations[0].getName());

        for (WlcLocationResponse.ParkingLocation parkingLocation : parkingLocations) {
            locations.add(parkingLocation.getName());
        }
        setAutocompleteView(binding.location, locations);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the setup calls below, since they all touch its
        // views.
        binding = ActivityWlcBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());

        // The observers are registered before any other setup. setDateTimePickers must run before
        // the field click handlers can use sheetDatePicker and sheetTimePicker.
        initObservers();
        setAutocompleteCars();
        setDateTimePickers();
        setFieldRestrictions();
        // Runs after the plate and picker setup, so the name and email prefills are applied last.
        preFillFields();
    }

    @Override
    protected void onDestroy() {
        // Releases the repository subscriptions held for this activity before the base class
        // teardown.
        wlcRepository.releaseSubscriptions(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
