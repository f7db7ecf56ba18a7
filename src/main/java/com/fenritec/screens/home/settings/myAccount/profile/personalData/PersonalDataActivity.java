/*
 * Shows the signed-in user's personal data and lets it be edited and sent to the server.
 * setupViews binds the form fields, builds the date and citizenship bottom sheets, then fills the
 * form from the account stored in GlobalData and the phone stored in preferences. Pressing save
 * turns the fields into an Account and hands it to the repository, whose result comes back through
 * LiveData observed in setSaveData to drive progress and alert dialogs. The date sheet must exist
 * before the form is filled, because both loading and saving read or seed its picker. Repository
 * subscriptions for this activity are released in onDestroy.
 */
package com.fenritec.screens.home.settings.myAccount.profile.personalData;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.request.UpdateAccountRequest;
import com.fenritec.api.response.myAccountNew.Account;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.data.global.ApplicationData;
import com.fenritec.databinding.ActivityPersonalDataBinding;
import com.fenritec.databinding.SheetContentDatePickerBinding;
import com.fenritec.databinding.SheetContentSelectCitizenshipBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.UpdateMyAccountRepository;
import com.fenritec.screens.home.menu.parkingMaps.adapter.CarViewSelectAdapter;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;

import java.util.Date;

import javax.inject.Inject;

public class PersonalDataActivity extends BaseActivity implements CarViewSelectAdapter.OnSelectedCar {
    private boolean compliance;
    /**
     * Loaded from the account's confirm-age flag in setDataProfile and sent back unchanged on
     * save; nothing in this class lets the user change it.
     */
    private boolean overEighteen;
    private TextInputEditText name, lastName, birthday, email, phone, occupation, citizenship, address, cnp;
    private TextInputLayout tilEmail, tilPhone;
    private BottomSheetDialog modalSelectCitizenship, modalSelectDate;
    private SheetContentSelectCitizenshipBinding modalCitizenshipBinding;
    private SheetContentDatePickerBinding mBottomSheetDate;
    private ActivityPersonalDataBinding binding;
    @Inject
    IntentStarter intentStarter;
    @Inject
    UpdateMyAccountRepository repository;

    private CarViewSelectAdapter carViewSelectAdapter;

    /**
     * Registers a focus listener on view; when it gains focus, after 250 ms the scroll view
     * smoothly scrolls to the y value given by targetView.getBottom(). Losing focus does nothing.
     */
    private void automateScroll(View view, ScrollView scrollView, View targetView) {
        view.setOnFocusChangeListener((view1, b) -> {
            if (b) {
                scrollView.postDelayed(() -> {
                    scrollView.smoothScrollTo(0, targetView.getBottom());
                }, 250);
            }
        });
    }

    /**
     * Setup data to update profile
     */
    private void saveDataProfile() {
        // Each text field passes through setDataRequest, so an empty field is sent as null rather
        // than as an empty string.
        Account account = new Account();
        account.setFirstName(setDataRequest(name));
        account.setLastName(setDataRequest(lastName));
        account.setOccupation(setDataRequest(occupation));
        account.setCitizenship(setDataRequest(citizenship));
        account.setAddress(setDataRequest(address));
        account.setCnp(setDataRequest(cnp));
        account.setCity(setDataRequest(binding.city));
        account.setCountry(setDataRequest(binding.country));
        account.setCounty(setDataRequest(binding.county));
        account.setConfirmAge(overEighteen);

        // The birthday text only decides whether a date is sent; the value itself is read from the
        // picker, which holds the stored date seeded in setDataProfile or the date last chosen in
        // the sheet.
        if (birthday.getText() != null && !birthday.getText().toString().isEmpty()) {
            account.setBirthDate(mBottomSheetDate.datePicker.getDate());
        } else {
            account.setBirthDate(null);
        }

        // An invalid email stops the save before any request is made, leaving only the field error
        // visible.
        if (email.getText() != null) {
            if (!emailIsValid(email.getText().toString())) {
                account.setEmail(null);
                tilEmail.setError("Invalid");
                return;
            }
            String email = setDataRequest(this.email);
            account.setEmail(email);
            // Local user data gets the new email before the server answers, so it changes even if
            // the update later fails.
            ApplicationData.getInstance().getLocalUserData().setEmail(email);
        }
        setThumbPicName(account.getFirstName(), account.getLastName(), binding.placeHolder, true);
        // The outcome is not returned here; it arrives through the LiveData observed in
        // setSaveData.
        repository.updateMyAccount(this, new UpdateAccountRequest(account, getSessionInstance()));
    }

    /**
     * Set data information
     */
    private void setDataProfile() {
        // Expects a response to have been stored in GlobalData already; only the account inside it
        // is checked for null.
        Account account = GlobalData.getMyAccountDataResponse().getAccount();
        if (account != null) {
            overEighteen = account.getConfirmAge();
            name.setText(account.getFirstName());
            lastName.setText(account.getLastName());
            if (account.getBirthDate() != null) {
                birthday.setText(DateUtils.formatDate(account.getBirthDate()));
                // Seeding the picker lets a save without reopening the sheet resend the stored
                // birth date instead of the picker's own default.
                mBottomSheetDate.datePicker.setDefaultDate(account.getBirthDate());
            }
            email.setText(account.getEmail());
            setThumbPicName(account.getFirstName(), account.getLastName(), binding.placeHolder, true);
            occupation.setText(account.getOccupation());
            citizenship.setText(account.getCitizenship());
            address.setText(account.getAddress());
            cnp.setText(account.getCnp());
            binding.county.setText(account.getCounty());
            binding.country.setText(account.getCountry());
            binding.city.setText(account.getCity());
        }
        // The phone shown comes from preferences, not from the account; an empty stored value
        // leaves the field as it is.
        String phoneKey = PrefsManager.getInstance(this).getKeyPhoneEditable();
        if (!phoneKey.isEmpty()) {
            phone.setText(phoneKey);
        }
    }

    /**
     * Returns the field's text, or null when the field, its Editable or the text is empty. For
     * example "" becomes null, while " " is kept as " " since nothing is trimmed.
     */
    private String setDataRequest(TextInputEditText textInputEditText) {
        return (textInputEditText != null && textInputEditText.getText() != null && !textInputEditText.getText().toString().isEmpty()) ? textInputEditText.getText().toString() : null;
    }

    private void setSaveData() {
        // The observer follows this activity's lifecycle. LOADING shows progress, ERROR hides it
        // and shows the message, SUCCESS shows the success alert, and COMPLETED hides progress; a
        // null resource is ignored.
        repository.getUpdateAccountLiveData().observe(this, utilResource -> {
            if (utilResource != null) {
                if (utilResource.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (utilResource.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog(null, utilResource.getMessage(), null);
                } else if (utilResource.getState() == ResourceUtil.State.SUCCESS) {
                    showAlertDialog(null, getResources().getString(R.string.success_updated_account), null);
                } else if (utilResource.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    private void setSelectCitizenshipModal() {
        modalSelectCitizenship = new BottomSheetDialog(this, R.style.DialogThemeBottomMyAccountDraggable);
        modalCitizenshipBinding = SheetContentSelectCitizenshipBinding.inflate(getLayoutInflater(), null, false);
        modalSelectCitizenship.setContentView(modalCitizenshipBinding.getRoot());
        modalCitizenshipBinding.btnBackOption.setOnClickListener(v -> {
            modalSelectCitizenship.dismiss();
        });
        // The sheet's parent may be null before the dialog is attached, in which case dragging is
        // left enabled; any exception is only printed.
        try {
            View view = (View) modalCitizenshipBinding.getRoot().getParent();
            if (view != null) {
                BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(view);
                bottomSheetBehavior.setDraggable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSelectDateModal() {
        modalSelectDate = new BottomSheetDialog(this, R.style.DialogThemeBottomMyAccountDraggable);
        mBottomSheetDate = SheetContentDatePickerBinding.inflate(getLayoutInflater(), null, false);
        modalSelectDate.setContentView(mBottomSheetDate.getRoot());
        mBottomSheetDate.btnClose.setOnClickListener(v -> {
            modalSelectDate.dismiss();
        });
        mBottomSheetDate.btnOk.setOnClickListener(v -> {
            Date date = mBottomSheetDate.datePicker.getDate();
            // A picked date later than now is rejected with an alert and the sheet stays open;
            // equal or earlier dates are written to the birthday field.
            if (date.compareTo(new Date()) > 0) {
                showAlertDialog(getResources().getString(R.string.error), getResources().getString(R.string.err_invalid_date), null);
                return;
            }
            birthday.setText(DateUtils.formatDate(date));
            modalSelectDate.dismiss();
        });
    }

    private void setUpRvCitizenship(RecyclerView rv) {
        carViewSelectAdapter = new CarViewSelectAdapter(this);
        carViewSelectAdapter.setCarSelectAction(this);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // setAdapter is posted to the view's message queue, so the adapter is attached after the
        // current setup work finishes.
        rv.post(() -> rv.setAdapter(carViewSelectAdapter));
    }

    @Override
    protected void injectDependencies() {
        // Builds a new component each time and fills the repository and intentStarter fields,
        // which saveDataProfile, setSaveData and the toolbar close action depend on.
        DaggerPersonalDataComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalDataBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
        setSaveData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the repository drop the subscriptions it holds for this activity.
        repository.releaseSubscriptions(this);
    }

    @Override
    protected void setupViews() {
        binding.toolbar.setOnBackPressedListener(this::finish);
        // Close opens the home screen and then finishes this activity, while back only finishes
        // it.
        binding.toolbar.setOnCloseActionListener(() -> {
            intentStarter.gotoHomeActivity(this, true);
            finish();
        });
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_profile_personal_data));
        name = binding.name;
        lastName = binding.lastName;
        birthday = binding.birthday;
        email = binding.email;
        tilEmail = binding.tilEmail;
        phone = binding.phone;
        tilPhone = binding.tilPhone;
        occupation = binding.occupation;
        citizenship = binding.citizenship;
        address = binding.address;
        cnp = binding.cnp;

        // The phone field cannot be edited by touch; its value only comes from preferences in
        // setDataProfile.
        phone.setFocusableInTouchMode(false);
        phone.setLongClickable(false);
        phone.setClickable(false);

        automateScroll(citizenship, binding.scrollview, binding.cardView);
        automateScroll(address, binding.scrollview, binding.cardView);
        automateScroll(cnp, binding.scrollview, binding.cardView);
        automateScroll(occupation, binding.scrollview, binding.cardView);
        automateScroll(binding.city, binding.scrollview, binding.cardView);
        automateScroll(binding.county, binding.scrollview, binding.cardView);
        automateScroll(binding.country, binding.scrollview, binding.cardView);

        email.addTextChangedListener(getValidMailWatcher(tilEmail));

        View upload_pictures = binding.profileImage;
        View buttonEverify = binding.viewBtnSave;

        upload_pictures.setOnClickListener(view -> {
            Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
        });

        // Both sheets must be built here, before setUpRvCitizenship uses modalCitizenshipBinding
        // and setDataProfile seeds mBottomSheetDate.
        setSelectDateModal();
        setSelectCitizenshipModal();

        buttonEverify.setOnClickListener(v -> saveDataProfile());

        birthday.setOnClickListener(v -> {
            mBottomSheetDate.textInfo.setText(getResources().getString(R.string.hint_birth_date));
            modalSelectDate.show();
        });

        setUpRvCitizenship(modalCitizenshipBinding.rvCitizenshipList);

        binding.citizenship.setOnClickListener(view -> {
            // The list is reset from GlobalData.citizenship every time the sheet opens.
            carViewSelectAdapter.setObjectList(GlobalData.citizenship);
            modalSelectCitizenship.show();
        });
        setDataProfile();

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the phone text clears a previously shown phone error.
                tilPhone.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onSelectedCar(String carName) {
        binding.citizenship.setText(carName);
        modalSelectCitizenship.dismiss();
    }
}
