/*
 * Edits a driving licence form. setupViews binds nine text fields, creates a delete confirmation
 * sheet and a shared date picker sheet, and wires the save, delete and date fields. The three date
 * fields share one picker: each click stores in caseDate which field it serves, and the picker's
 * OK handler reads caseDate to validate and write the chosen date. Saving merges the stored
 * DrivingLicence with the field texts into a new DrivingLicence and a PersonalDataAccount, with
 * isValid shared between saveDataDriving and parseEditText. Confirming delete only raises
 * flagSaveDelete.
 */
package com.fenritec.screens.home.settings.myAccount.profile.driving;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.api.response.myAccount.DrivingLicence;
import com.fenritec.api.response.myAccount.PersonalDataAccount;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityDrivingLicenceBinding;
import com.fenritec.databinding.SheetContentDatePickerBinding;
import com.fenritec.databinding.SheetContentDeleteDataBinding;
import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.screens.home.settings.myAccount.profile.ProfileConstants;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.IntentStarter;

import java.util.Date;

import javax.inject.Inject;

public class DrivingLicenceActivity extends BaseActivity {
    /**
     * Codes stored in caseDate to tell the picker which field it fills. caseDate starts at 0, so
     * it equals BIRTHDAY_DATE until a date field is clicked.
     */
    private final int BIRTHDAY_DATE = 0, ISSUED_AT_DATE = 1, EXPIRES_ON_DATE = 2;
    private ActivityDrivingLicenceBinding binding;
    private TextInputEditText name, lastName, birthday, birthPlace, issuedAt, expiresOn, authority, cnp, drivingNo;
    private BottomSheetDialog bottomSheetDialog, modalConfirmDelete;
    private SheetContentDatePickerBinding sheetContentDatePicker;
    private SheetContentDeleteDataBinding mBottomSheetConfirmDelete;
    private int position, caseDate;
    /**
     * isValid is reset by each save and cleared by parseEditText. flagSaveDelete is set once the
     * user confirms deletion, and nothing in this class sets it back to false.
     */
    private boolean isValid, flagSaveDelete;

    /**
     * Existing data used to prefill the form and as the base of each save. When it is null,
     * setViews leaves the fields untouched and saveDataDriving starts from an empty
     * DrivingLicence.
     */
    private DrivingLicence drivingLicence;
    @Inject
    IntentStarter intentStarter;

    @Inject
    RCATravelDataHandler repository;

    /**
     * When orientationSrc gains focus, scrollView smoothly scrolls to the y offset of view's
     * bottom edge 250 ms later. Losing focus does nothing.
     */
    private void automateScroll(
            final View orientationSrc,
            final ScrollView scrollView,
            final View view
    ) {
        orientationSrc.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, view.getBottom()), 250);
            }
        });
    }

    /**
     * Empties only the licence-specific fields; name, last name, birthday and CNP keep their text.
     */
    private void clearViews() {
        birthPlace.setText("");
        issuedAt.setText("");
        expiresOn.setText("");
        authority.setText("");
        drivingNo.setText("");
    }

    /**
     * Shows the confirmation sheet and rebinds OK each time, replacing the previous listener.
     * Confirming sets flagSaveDelete and dismisses the sheet, while btnClose, set in
     * setConfirmDelete, dismisses it without setting the flag.
     */
    private void deleteDrivingLicence() {
        modalConfirmDelete.show();
        mBottomSheetConfirmDelete.btnOk.setOnClickListener(v -> {
            setFlagSaveDelete(true);
            modalConfirmDelete.dismiss();
        });
    }

    private void saveDataDriving() {
        // Starts from a copy of each stored field, so any field whose EditText returns null text
        // keeps its stored value.
        DrivingLicence drivingLicenceUpdate = new DrivingLicence();
        if (drivingLicence != null) {
            drivingLicenceUpdate.setCnp(drivingLicence.getCnp());
            drivingLicenceUpdate.setLicence_nr(drivingLicence.getLicence_nr());
            drivingLicenceUpdate.setLicence_autority(drivingLicence.getLicence_autority());
            drivingLicenceUpdate.setBirth_date(drivingLicence.getBirth_date());
            drivingLicenceUpdate.setLast_name(drivingLicence.getLast_name());
            drivingLicenceUpdate.setLicence_start_date(drivingLicence.getLicence_start_date());
            drivingLicenceUpdate.setFirst_name(drivingLicence.getFirst_name());
            drivingLicenceUpdate.setBirth_place(drivingLicence.getBirth_place());
            drivingLicenceUpdate.setLicence_expiry_date(drivingLicence.getLicence_expiry_date());
        }

        // Must be reset before parseEditText runs, since that call can only clear it; without
        // this, one failed save would make every later save invalid.
        isValid = true;

        PersonalDataAccount changePersonalDataModel = new PersonalDataAccount();

        // Name, last name, birthday and CNP go to both objects; birth place, issue and expiry
        // dates and authority go only to the licence.
        if (name.getText() != null) {
            changePersonalDataModel.setFirstName(name.getText().toString());
            drivingLicenceUpdate.setFirst_name(name.getText().toString());
        }
        if (lastName.getText() != null) {
            changePersonalDataModel.setLastName(lastName.getText().toString());
            drivingLicenceUpdate.setLast_name(lastName.getText().toString());
        }
        if (birthday.getText() != null) {
            changePersonalDataModel.setBirthDate(birthday.getText().toString());
            drivingLicenceUpdate.setBirth_date(birthday.getText().toString());
        }
        if (birthPlace.getText() != null) drivingLicenceUpdate.setBirth_place(birthPlace.getText().toString());
        if (issuedAt.getText() != null) drivingLicenceUpdate.setLicence_start_date(issuedAt.getText().toString());
        if (expiresOn.getText() != null) drivingLicenceUpdate.setLicence_expiry_date(expiresOn.getText().toString());
        if (authority.getText() != null) drivingLicenceUpdate.setLicence_autority(authority.getText().toString());
        if (cnp.getText() != null) {
            changePersonalDataModel.setCnp(cnp.getText().toString());
            drivingLicenceUpdate.setCnp(cnp.getText().toString());
        }

        // Only the licence number is required. An empty field stores an empty string, marks the
        // input layout and turns isValid false, which shows the alert below. For example, saving
        // with drivingNo blank and every other field filled still yields licence_nr "" and the
        // error dialog.
        drivingLicenceUpdate.setLicence_nr(parseEditText(drivingNo, binding.tilDrivingNo, true));
        if (!this.isValid) showAlertDialog(getResources().getString(R.string.error), getResources().getString(R.string.error_invalid_input), null);
    }

    @SuppressWarnings("SameParameterValue")
    private String parseEditText(EditText editText, TextInputLayout textInputLayout, boolean setError) {
        String text;
        textInputLayout.setError(null);
        if (editText.getText() != null && !editText.getText().toString().isEmpty()) {
            text = editText.getText().toString();
        } else {
            if (setError) {
                this.isValid = false;
                textInputLayout.setErrorIconDrawable(null);
                textInputLayout.setError(getResources().getString(R.string.error));
            }
            text = "";
        }
        return text;
    }

    /**
     * Must run before deleteDrivingLicence, which shows modalConfirmDelete and uses the
     * mBottomSheetConfirmDelete binding created here.
     */
    private void setConfirmDelete() {
        modalConfirmDelete = new BottomSheetDialog(this, R.style.DialogThemeBottomMyAccountDraggable);
        mBottomSheetConfirmDelete = SheetContentDeleteDataBinding.inflate(getLayoutInflater(), null, false);
        modalConfirmDelete.setContentView(mBottomSheetConfirmDelete.getRoot());

        mBottomSheetConfirmDelete.textTitle.setText(getResources().getString(R.string.delete_driving_licence_title));
        mBottomSheetConfirmDelete.textDescription.setText(getResources().getString(R.string.delete_driving_licence_description));

        mBottomSheetConfirmDelete.btnClose.setOnClickListener(view -> modalConfirmDelete.dismiss());
    }

    /**
     * One sheet serves all three date fields. This must be called before any date field listener
     * fires, since those listeners show bottomSheetDialog and write to sheetContentDatePicker.
     */
    private void setDatePickModal() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogThemeBottomMyAccountDraggable);
        sheetContentDatePicker = SheetContentDatePickerBinding.inflate(getLayoutInflater(), null, false);
        bottomSheetDialog.setContentView(sheetContentDatePicker.getRoot());

        sheetContentDatePicker.btnOk.setOnClickListener(view -> {
            Date date = sheetContentDatePicker.datePicker.getDate();

            // Birthday and issue date may not lie after the current moment, and expiry may not lie
            // before it. A rejected date shows an alert and returns early, leaving the sheet open
            // for another pick. For example, choosing tomorrow for the issue date fails, while the
            // same date for expiry passes. Any other caseDate sets no field but still dismisses
            // the sheet.
            switch (getCaseDate()) {
                case BIRTHDAY_DATE:
                    if (date.compareTo(new Date()) > 0) {
                        showAlertDialog(getResources().getString(R.string.error), getResources().getString(R.string.err_invalid_date), null);
                        return;
                    }
                    birthday.setText(DateUtils.formatDate(date));
                    break;
                case ISSUED_AT_DATE:
                    if (date.compareTo(new Date()) > 0) {
                        showAlertDialog(getResources().getString(R.string.error), getResources().getString(R.string.err_invalid_date), null);
                        return;
                    }
                    issuedAt.setText(DateUtils.formatDate(date));
                    break;
                case EXPIRES_ON_DATE:
                    if (date.compareTo(new Date()) < 0) {
                        showAlertDialog(getResources().getString(R.string.error), getResources().getString(R.string.err_invalid_date), null);
                        return;
                    }
                    expiresOn.setText(DateUtils.formatDate(date));
                    break;
            }
            bottomSheetDialog.dismiss();
        });
        sheetContentDatePicker.btnClose.setOnClickListener(view -> bottomSheetDialog.dismiss());
    }

    /**
     * Null data leaves every field as it is, and each null property leaves its own field unchanged
     * rather than clearing it.
     */
    private void setViews(DrivingLicence data) {
        if (data != null) {
            if (data.getFirst_name() != null) name.setText(data.getFirst_name());
            if (data.getLast_name() != null) lastName.setText(data.getLast_name());
            if (data.getBirth_date() != null) birthday.setText(data.getBirth_date());
            if (data.getBirth_place() != null) birthPlace.setText(data.getBirth_place());
            if (data.getLicence_start_date() != null) issuedAt.setText(data.getLicence_start_date());
            if (data.getLicence_expiry_date() != null) expiresOn.setText(data.getLicence_expiry_date());
            if (data.getLicence_autority() != null) authority.setText(data.getLicence_autority());
            if (data.getLicence_nr() != null) drivingNo.setText(data.getLicence_nr());
            if (data.getCnp() != null) cnp.setText(data.getCnp());
        }
    }


    public int getCaseDate() {
        return caseDate;
    }


    @Override
    protected void injectDependencies() {
        DaggerDrivingLicenceComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    public boolean isFlagSaveDelete() {
        return flagSaveDelete;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is inflated here; setupViews reads its views, so it depends on this having
        // run.
        super.onCreate(savedInstanceState);
        binding = ActivityDrivingLicenceBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so the sheet's window is not left attached to an activity being destroyed.
        if (modalConfirmDelete != null && modalConfirmDelete.isShowing()) {
            modalConfirmDelete.dismiss();
        }
        repository.releaseSubscriptions(this);
    }


    public void setCaseDate(int caseDate) {
        this.caseDate = caseDate;
    }


    public void setFlagSaveDelete(boolean flagSaveDelete) {
        this.flagSaveDelete = flagSaveDelete;
    }

    @Override
    protected void setupViews() {
        position = getIntent().getIntExtra("ACCOUNT_PROFILE_POSITION", ProfileConstants.DEFAULT_PROFILE);

        binding.toolbar.setOnBackPressedListener(DrivingLicenceActivity.this::finish);
        binding.toolbar.setOnCloseActionListener(() -> {
            intentStarter.gotoHomeActivity(DrivingLicenceActivity.this, true);
            finish();
        });
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_profile_driving_licence));

        // The views are copied into fields before the dialogs and listeners are set up, because
        // every handler and setViews read these fields.
        this.name = binding.name;
        this.lastName = binding.lastName;
        this.birthday = binding.birthday;
        this.birthPlace = binding.birthPlace;
        this.issuedAt = binding.drivingDate;
        this.expiresOn = binding.drivingExp;
        this.authority = binding.authority;
        this.cnp = binding.cnp;
        this.drivingNo = binding.drivingNo;


        setConfirmDelete();
        setDatePickModal();

        binding.delete.setOnClickListener(view -> deleteDrivingLicence());

        binding.viewBtnSave.setOnClickListener(view -> saveDataDriving());

        // Focusing either the licence number or the CNP field scrolls to the card's bottom edge.
        automateScroll(drivingNo, binding.scrollView, binding.cardView);
        automateScroll(cnp, binding.scrollView, binding.cardView);

        // Each date field records its case and sets the picker's info text before showing the
        // shared sheet, so the OK handler knows which field to fill.
        birthday.setOnClickListener(view -> {
            setCaseDate(BIRTHDAY_DATE);
            sheetContentDatePicker.textInfo.setText(getResources().getString(R.string.hint_birth_date));
            bottomSheetDialog.show();
        });
        issuedAt.setOnClickListener(view -> {
            setCaseDate(ISSUED_AT_DATE);
            sheetContentDatePicker.textInfo.setText(getResources().getString(R.string.hint_issued_at));
            bottomSheetDialog.show();
        });
        expiresOn.setOnClickListener(view -> {
            setCaseDate(EXPIRES_ON_DATE);
            sheetContentDatePicker.textInfo.setText(getResources().getString(R.string.hint_expires_on));
            bottomSheetDialog.show();
        });

        // Runs last so the fields exist; with drivingLicence null this changes nothing.
        setViews(drivingLicence);

    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }
}
