/*
 * Lets a user replace their phone number. Two phone inputs each have a tappable country-code
 * field. The entered numbers are checked against the phone stored in the session, then a
 * bottom-sheet PIN dialog collects a PIN and ChangePhoneRepository sends the update. The picked
 * country is shared through the static CountryCode. casePrefix records which prefix field opened
 * the country picker, so onResume applies the pick to that field only. Results arrive through the
 * repository LiveData observed from onCreate; on success the session is rewritten, the user is
 * logged out and sent to the login screen.
 */
package com.fenritec.screens.home.settings.usersecurity.changePhoneNr;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.PpnCountry;
import com.fenritec.api.model.Session;
import com.fenritec.api.request.UpdatePasswordRequest;
import com.fenritec.api.response.UpdatePassResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityChangePhoneBinding;
import com.fenritec.databinding.DialogRequirePinBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.ChangePhoneRepository;
import com.fenritec.screens.home.menu.recharge.RechargeInternationalFragment;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.InputValidator;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.CustomToolbarSecondary;
import com.fenritec.view.SimpleFormatInputField;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChangePhoneActivity extends BaseActivity {

    private ActivityChangePhoneBinding binding;

    private final String TAG = "ChangePhoneActivity";

    @Inject
    IntentStarter intentStarter;

    @Inject
    ChangePhoneRepository repository;

    /**
     * Static, so it outlives the activity instance and is visible to other classes; onDestroy
     * resets it to null.
     */
    public static PpnCountry CountryCode;

    /**
     * A separate list filled from GlobalData.countryList; it must not be empty, because index 0 is
     * read as the default country.
     */
    private ArrayList<PpnCountry> countryList;

    /**
     * Which prefix field opened the country picker: 0 for the current number, 1 for the new
     * number.
     */
    private int casePrefix;

    ConstraintLayout parent;
    CustomToolbarSecondary toolbarSettings;
    TextInputEditText phonePrefix;
    TextInputEditText phonePrefix2;
    TextInputLayout tilCurrent;
    TextInputLayout tilNew;
    SimpleFormatInputField currentPhoneEt;
    SimpleFormatInputField newPhoneEt;
    InputMethodManager imm;
    /**
     * True while the PIN dialog shows the PIN as plain text; reset each time a dialog is built.
     */
    private boolean dialogRequirePinVisibility = false;

    /**
     * Opts this screen out of the inactivity timer offered by BaseActivity.
     */
    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    protected void setupViews() {
        parent = binding.parent;
        toolbarSettings = binding.toolbar;
        phonePrefix = binding.phonePrefix;
        phonePrefix2 = binding.phonePrefix2;
        tilCurrent = binding.phoneContainer;
        tilNew = binding.newPhoneContainer;
        currentPhoneEt = binding.phone;
        newPhoneEt = binding.newPhone;

        countryList = new ArrayList<>();
        countryList.addAll(GlobalData.countryList);

        toolbarSettings.setToolbarTitle(getResources().getString(R.string.ecran_security_change_phone));

        // Start both fields with the eight-digit grouped pattern; populateCountriesSpinner then
        // adjusts them for the default country.
        newPhoneEt.setPattern("aa aaa aaa");
        currentPhoneEt.setPattern("aa aaa aaa");

        enableScrollOnEditPhone();

        populateCountriesSpinner(currentPhoneEt, tilCurrent);

        // Each prefix field records its case before opening the picker, so onResume knows which
        // field the returned country belongs to.
        phonePrefix.setOnClickListener(v -> {
            setCasePrefix(0);
            intentStarter.goToCountrySelectActivity(v.getContext(), countryList);
        });

        phonePrefix2.setOnClickListener(v -> {
            setCasePrefix(1);
            intentStarter.goToCountrySelectActivity(v.getContext(), countryList);
        });
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A back press first closes the keyboard and drops focus from a focused phone field; only
        // a press with no phone field focused finishes the activity.
        toolbarSettings.setOnBackPressedListener(() -> {
            if (currentPhoneEt.hasFocus()) {
                imm.hideSoftInputFromWindow(currentPhoneEt.getWindowToken(), 0);
                currentPhoneEt.clearFocus();
            } else if (newPhoneEt.hasFocus()) {
                imm.hideSoftInputFromWindow(newPhoneEt.getWindowToken(), 0);
                newPhoneEt.clearFocus();
            } else {
                finish();
            }
        });

        binding.ok.setOnClickListener(v -> saveNewPhone());
    }

    // Builds the full number: country prefix + layout prefix + typed digits, without spaces
    private String processNumber(TextInputLayout textInputLayout, TextInputEditText textInputEditText, Editable number) {
        // Example: prefix field "+40", layout prefix "7" and typed "12 345 678" give
        // "+40712345678". Null texts count as empty strings.
        String prefix = "";
        if(textInputLayout.getPrefixText()!=null)
            prefix = textInputLayout.getPrefixText().toString();
        String editTextPrefix = "";
        if(textInputEditText.getText()!=null)
            editTextPrefix = textInputEditText.getText().toString();
        return (editTextPrefix + prefix + number).replace(" ","");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentViewNew, since setupViews and the other methods
        // read views through it.
        binding = ActivityChangePhoneBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
        // Registers the result observer once per activity instance, tied to its lifecycle.
        setChangeRepo();
    }

    /**
     * Each phone field, on gaining focus, scrolls the container to its bottom 250 ms later via
     * postDelayed, not at once.
     */
    private void enableScrollOnEditPhone() {
        final NestedScrollView scroll = binding.scroll;
        currentPhoneEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scroll.postDelayed(() -> scroll.smoothScrollTo(0, scroll.getBottom()), 250);
            }
        });

        newPhoneEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scroll.postDelayed(() -> scroll.smoothScrollTo(0, scroll.getBottom()), 250);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no country set yet, fall back to the first country. Otherwise apply the country in
        // RechargeInternationalFragment.CountryCode (when non-null) to the field picked by
        // casePrefix.
        if (CountryCode == null) {
            CountryCode = countryList.get(0);
        } else {
            if (RechargeInternationalFragment.CountryCode != null) {
                CountryCode = RechargeInternationalFragment.CountryCode;
                if (getCasePrefix() == 0) {
                    setDataScreenCountry(currentPhoneEt, tilCurrent, phonePrefix);
                } else if (getCasePrefix() == 1) {
                    setDataScreenCountry(newPhoneEt, tilNew, phonePrefix2);
                }
            }

        }

    }

    private void populateCountriesSpinner(SimpleFormatInputField simpleFormatInputField, TextInputLayout
            tiLayout) {
        // Ignores its parameters: it resets to the first country and formats both phone fields
        // with it.
        CountryCode = countryList.get(0);
        setDataScreenCountry(currentPhoneEt, tilCurrent, binding.phonePrefix);
        setDataScreenCountry(newPhoneEt, tilNew, binding.phonePrefix2);
    }

    private void setDataScreenCountry(SimpleFormatInputField simpleFormatInputField, TextInputLayout
            tiLayout, TextInputEditText ephonePrefix) {
        // For a code containing "+40", the field takes eight digits in "aa aaa aaa" form with a
        // fixed "7" shown as layout prefix. Any other code allows up to twelve ungrouped
        // characters with no layout prefix.
        ephonePrefix.setText(CountryCode.getInternationalCountryCode());
        if (CountryCode.getInternationalCountryCode().contains("+40")) {
            simpleFormatInputField.setPattern("aa aaa aaa");
            simpleFormatInputField.setHint("XX XXX XXX");
            tiLayout.setPrefixText("7");
        } else {
            simpleFormatInputField.setPattern("aaaaaaaaaaaa");
            simpleFormatInputField.setHint("");
            tiLayout.setPrefixText("");
            simpleFormatInputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            // Strip the spaces left by the grouped pattern, so a number typed before switching
            // country keeps only its digits.
            if (simpleFormatInputField.getText() != null) {
                simpleFormatInputField.setText(simpleFormatInputField
                        .getText().toString().replaceAll(" ", ""));
            }
        }

    }

    public int getCasePrefix() {
        return casePrefix;
    }

    public void setCasePrefix(int casePrefix) {
        this.casePrefix = casePrefix;
    }

    private void saveNewPhone() {
        ExceptionHandler.logD(TAG, "saveNewPhone()");

        Editable currentPhone = currentPhoneEt.getText();
        Editable newPhone = newPhoneEt.getText();

        if (currentPhone == null || newPhone == null) {
            ExceptionHandler.logD(TAG, "saveNewPhone(): current phone or new phone null");
            return;
        }

        String currentPhoneHttp = processNumber(tilCurrent, phonePrefix, currentPhone);
        String newPhoneHttp = processNumber(tilNew, phonePrefix2, newPhone);

        ExceptionHandler.logD(TAG, "saveNewPhone(): currentPhone [" + currentPhoneHttp + "]");
        ExceptionHandler.logD(TAG, "saveNewPhone(): newPhone [" + newPhoneHttp + "]");

        final String userPhone = PrefsManager.getInstance(this).getSessionDetails().get(PrefsManager.KEY_USER_PHONE);

        // Clear old errors first so only the failing check of this attempt shows one.
        currentPhoneEt.setError(null);
        newPhoneEt.setError(null);

        // The current number must match the session phone as stored or with "+4" in front.
        // Example: stored "0712345678" matches built "+40712345678".
        if (currentPhone.toString().isEmpty() || (!currentPhoneHttp.equals(userPhone)
                && !currentPhoneHttp.equals("+4" + userPhone))) {
            ExceptionHandler.logD(TAG, "saveNewPhone(): Invalid current phone number");
            currentPhoneEt.setError(
                    getResources().getString(R.string.ecran_change_phone_eroare_invalid_old_phone));
            currentPhoneEt.requestFocus();
            return;
        }

        // The length counts the formatted text with its spaces, so "12 345" (six characters) is
        // rejected.
        if (newPhone.toString().isEmpty() || newPhone.toString().length() < 7) {
            ExceptionHandler.logD(TAG, "saveNewPhone(): Invalid new phone number");
            newPhoneEt.setError(
                    getResources().getString(R.string.ecran_change_phone_eroare_invalid_new_phone));
            newPhoneEt.requestFocus();
            return;
        }

        // Compares the fully built numbers, so the same digits under the same prefixes count as
        // unchanged.
        if (currentPhoneHttp.equals(newPhoneHttp)) {
            ExceptionHandler.logD(TAG, "saveNewPhone(): New number is not different");
            newPhoneEt.setError(getResources()
                    .getString(R.string.ecran_change_phone_eroare_acelasi_numbar_introdus));
            newPhoneEt.requestFocus();
            return;
        }

        // Hide the keyboard and clear focus before the PIN sheet opens over the form.
        final View view = this.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (newPhoneEt.hasFocus()) {
            newPhoneEt.clearFocus();
        }
        if (currentPhoneEt.hasFocus()) {
            currentPhoneEt.clearFocus();
        }

        buildPinDialog();

        ExceptionHandler.logD(TAG, "~saveNewPhone()");
    }

    /**
     * Builds a new bottom-sheet dialog on each call. The eye toggle switches the PIN between plain
     * and masked text. Cancel empties the PIN and closes the sheet. Submit disables its own
     * button, passes the PIN text to onSubmit and closes the sheet. Dismissal by any route clears
     * focus from both phone fields.
     */
    private void buildPinDialog() {
        final BottomSheetDialog dialogRequirePin =
                new BottomSheetDialog(this, R.style.DialogThemeBottom);

        final DialogRequirePinBinding dialogRequirePinBinding =
                DialogRequirePinBinding.inflate(getLayoutInflater(), null, false);
        dialogRequirePin.setContentView(dialogRequirePinBinding.getRoot());
        dialogRequirePin.setDismissWithAnimation(false);
        dialogRequirePinVisibility = false;

        dialogRequirePinBinding.eyeContainer.setOnClickListener(v -> {
            if (!dialogRequirePinVisibility) {
                dialogRequirePinVisibility = true;
                dialogRequirePinBinding.pinEt.setTransformationMethod(null);
                dialogRequirePinBinding.eye.setImageResource(R.drawable.eye_icon_pressed);

            } else {
                dialogRequirePinVisibility = false;
                dialogRequirePinBinding.pinEt.setTransformationMethod(new PasswordTransformationMethod());
                dialogRequirePinBinding.eye.setImageResource(R.drawable.eye_icon);
            }
        });

        dialogRequirePinBinding.cancelButton.setOnClickListener(v -> {
            try {
                dialogRequirePinBinding.pinEt.setText("");
                dialogRequirePinBinding.pinEt.clearFocus();
                dialogRequirePin.dismiss();
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }

        });

        dialogRequirePinBinding.submitButton.setOnClickListener(v -> {
            try {
                Editable pinEditable = dialogRequirePinBinding.pinEt.getText();
                if (pinEditable == null) {
                    return;
                }
                if (InputValidator.isValidPassword(pinEditable.toString())) {
                    dialogRequirePinBinding.pinEt.setText("");
                    showAlertDialog(getResources().getString(R.string.error), getResources().getString(R.string.pin_invalid), null);
                } else {
                    dialogRequirePinBinding.submitButton.setEnabled(false);
                    dialogRequirePinBinding.pinEt.setError(null);
                    dialogRequirePinBinding.pinEt.clearFocus();
                    onSubmit(dialogRequirePinBinding.pinEt.getText().toString());
                    dialogRequirePin.dismiss();
                }
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }
        });

        dialogRequirePin.setOnDismissListener(dialogInterface -> {
            if (currentPhoneEt.hasFocus()) {
                currentPhoneEt.clearFocus();
            }
            if (newPhoneEt.hasFocus()) {
                newPhoneEt.clearFocus();
            }
        });

        dialogRequirePin.show();
    }

    /**
     * Rebuilds the new number from the fields at submit time; any exception is only logged.
     */
    public void onSubmit(String pin) {
        try {
            String phoneHttp = processNumber(tilNew, binding.phonePrefix2, newPhoneEt.getText());
            sendNewPhoneRequest(pin, phoneHttp);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    private void sendNewPhoneRequest(final String encryptedPass, final String phone) {

        // One UTC timestamp feeds both the session object and GlobalData.getAuthMethod, so both
        // carry the same time. The encryptedPass parameter receives the PIN text from the dialog.
        final String transactionCreatedAt = DateUtils.getCurrentDateTimeAccordingToUTC();
        Session sessionId = getSessionInstance(transactionCreatedAt);

        final UpdatePasswordRequest request =
                new UpdatePasswordRequest(phone, sessionId,
                        GlobalData.getAuthMethod(this, encryptedPass, transactionCreatedAt),
                        null);

        repository.updateUserPhonePass(this, request);
    }

    private void setChangeRepo() {
        // LOADING shows progress. ERROR hides it and shows the message. COMPLETED hides it.
        // SUCCESS with data stores a session for the returned phone when that phone is non-empty,
        // then logs out a logged-in user and shows a dialog whose action opens login. SUCCESS
        // without data shows the message.
        repository.getChangePhoneLiveData().observe(this, util -> {
            if (util != null) {
                if (util.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (util.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog("", util.getMessage(), null);
                } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                    final UpdatePassResponse response = util.getData();
                    if (response != null) {
                        if (!response.getPhone().isEmpty()) {
                            PrefsManager.getInstance(this).createLoginSession(response.getPhone(), response.getSessionId());
                        }
                        if (PrefsManager.getInstance(this).isUserLoggedIn()) {
                            PrefsManager.getInstance(this).logoutUser();
                        }
                        showAlertDialogDeleteAccount("", getString(R.string.ecran_schimba_nr_telefon_succes), this::logout);

                    } else {
                        showAlertDialog("", util.getMessage(), null);
                    }
                } else if (util.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    private void logout() {
        // The boolean passed with the context goes unchanged to IntentStarter.gotoLoginActivity.
        intentStarter.gotoLoginActivity(this, true);
    }

    @Override
    protected void injectDependencies() {
        // Must run before setupViews touches intentStarter or onCreate registers on repository;
        // the component needs both the app component and the repository component.
        DaggerChangePhoneComponent.builder().appComponent(
                QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing the static country means a later instance starts from the default country;
        // releaseSubscriptions lets the repository drop work tied to this activity.
        super.onDestroy();
        CountryCode = null;
        repository.releaseSubscriptions(this);
    }
}
