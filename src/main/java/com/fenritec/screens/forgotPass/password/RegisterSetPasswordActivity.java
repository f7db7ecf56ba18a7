/*
 * Lets the user choose and confirm a password, then sends it with the phone number and SMS code
 * taken from the launching intent as a first-PIN registration. setupViews binds the views, and
 * receiveIntentExtras fills in the phone, code, hints, note, terms visibility and button label. A
 * shared TextWatcher enables the final button only while both fields hold exactly PIN_LENGTH
 * characters. Pressing the button runs a series of checks and calls repository.firstRegister. The
 * result comes back through the LiveData observed in setFirstPinLiveData, which on success stores
 * the device PIN and session and moves to login.
 */
package com.fenritec.screens.forgotPass.password;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.request.FirstPinRequest;
import com.fenritec.api.response.FirstPinResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityRegisterSetPasswordBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.RegisterPassHandler;
import com.fenritec.utils.InputValidator;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;

import javax.inject.Inject;

public class RegisterSetPasswordActivity extends BaseActivity {

    /**
     * These hold the last values read from the fields by onRegisterPressed, and the observer reads
     * password again later when it stores the device PIN.
     */
    private String password, passwordConfirm;
    private String phoneNumber;
    private String smsCode;
    /**
     * Follows the fingerprint switch, is forced to true in setupViews when biometrics are
     * available, and is both saved to prefs and sent with the request.
     */
    private boolean loginWithFingerPrint = false;

    private ActivityRegisterSetPasswordBinding binding;
    SwitchCompat fingerpintSwitch;
    TextInputEditText passwordEt;
    TextInputEditText confirmPasswordEt;
    TextInputLayout tilPass;
    TextInputLayout tilConfPass;
    CheckBox termsAndConditionsCheckBox;
    LinearLayout finalButton;
    ConstraintLayout fingerprintContainer;
    TextView noteText;
    LinearLayout termsContainer;
    TextView textButton;

    @Inject
    IntentStarter intentStarter;

    @Inject
    RegisterPassHandler repository;

    /**
     * Setting empty text also fires the shared TextWatcher, so validatePins runs again and updates
     * the final button.
     */
    private void deleteTextFromFields() {
        passwordEt.setText("");
        confirmPasswordEt.setText("");
    }

    /**
     * The text colour follows the enabled state, so the grey label always goes with a button that
     * ignores clicks.
     */
    private void setFinalButtonActions(boolean enable) {
        if (enable) {
            textButton.setTextColor(ContextCompat.getColor(this, R.color.text_black));
        } else {
            textButton.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
        }

        finalButton.setEnabled(enable);
    }

    private void setFirstPinLiveData() {
        // The observer is tied to this activity's lifecycle, so updates are delivered only while
        // the screen is active, and null resources are ignored.
        repository.getFirstPinLiveData().observe(this, firstPinResponseResource -> {
            if (firstPinResponseResource == null) {
                return;
            }

            if (firstPinResponseResource.getState() == ResourceUtil.State.LOADING) {
                showProgress();

            } else if (firstPinResponseResource.getState() == ResourceUtil.State.ERROR) {
                // The error text from the resource is shown first, and only then is the spinner
                // hidden.
                showAlertDialog("", firstPinResponseResource.getMessage(), null);
                hideProgress();

            } else if (firstPinResponseResource.getState() == ResourceUtil.State.SUCCESS) {

                FirstPinResponse firstPinResponse = firstPinResponseResource.getData();

                // A success state that carries no body is shown with the no-internet message
                // instead.
                if (firstPinResponse == null) {
                    showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                    return;
                }

                if (firstPinResponse.isSuccessful()) {

                    //SET THE DEVICE PIN
                    if (password != null && password.length() == InputValidator.PIN_LENGTH) {
                        PrefsManager.getInstance(this).setDevicePin(password);
                    }

                    // The login session is keyed by the phone number from the intent and the
                    // session id returned by the server.
                    PrefsManager.getInstance(this).createLoginSession(phoneNumber, firstPinResponse.getSessionId());

                    intentStarter.gotoLoginActivityFirstPin(this, true);
                } else {
                    showAlertDialog(null, firstPinResponse.getErrorMessage(), null);
                }

            } else if (firstPinResponseResource.getState() == ResourceUtil.State.COMPLETED) {
                hideProgress();
            }
        });
    }

    /**
     * Both parent components come from the QrShop application, and inject fills intentStarter and
     * repository, which the rest of this class uses.
     */
    @Override
    protected void injectDependencies() {
        //init all dependencies
        DaggerRegisterSetPasswordComponent.builder()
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
    protected void onCreate(@Nullable Bundle savedInstance) {
        // receiveIntentExtras writes into the view fields, so setupViews must already have
        // assigned them by this point, or those calls would hit null.
        super.onCreate(savedInstance);
        binding = ActivityRegisterSetPasswordBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());

        receiveIntentExtras();
        setFirstPinLiveData();
    }

    @Override
    protected void onDestroy() {
        // Frees the repository's subscriptions that belong to this activity before the base class
        // tears down.
        repository.releaseSubscriptions(this);
        super.onDestroy();
    }

    /**
     * A null Editable is read as an empty string. The checks below run in order, and the first one
     * that fails shows a dialog and returns before any request is sent.
     */
    public void onRegisterPressed() {
        password = "";
        passwordConfirm = "";

        if (passwordEt.getText() != null) {
            password = passwordEt.getText().toString();
        }

        if (confirmPasswordEt.getText() != null) {
            passwordConfirm = confirmPasswordEt.getText().toString();
        }

        //check password empty
        if (InputValidator.isInputEmpty(password)) {
            deleteTextFromFields();
            showAlertDialog(null, getResources().getString(R.string.message_empty_password), null);
            return;
        }

        //check if password is valid
        if (InputValidator.isValidPassword(password)) {
            deleteTextFromFields();
            showAlertDialog(null, getResources().getString(R.string.message_invalid_password), null);
            return;
        }

        // Passwords are not the same
        if (!password.equals(passwordConfirm)) {
            deleteTextFromFields();
            showAlertDialog(null, getResources().getString(R.string.ecran_register_pasul_2_popup_coduri_nu_corespund), null);
            return;
        }

        //check if password is pin
        if (InputValidator.isInputNumber(password)) {
            deleteTextFromFields();
            showAlertDialog(null, getResources().getString(R.string.message_invalid_password), null);
            return;
        }

        //check if sms-code is valid
        if (InputValidator.isInputNumber(smsCode)) {
            deleteTextFromFields();
            showAlertDialog(null, getResources().getString(R.string.dialog_invalid_code_or_password), null);
            return;
        }

        // Check if terms and conditions are accepted
        if (termsContainer.getVisibility()==View.VISIBLE && !termsAndConditionsCheckBox.isChecked()) {
            showAlertDialog(null, getResources().getString(R.string.ecran_register_pasul_2_popup_termeni_nebifat), null);
            return;
        }

        // The fingerprint choice is saved before the request is sent, whatever the server later
        // replies.
        PrefsManager.getInstance(this).setKeyIsFingerprintOn(loginWithFingerPrint);

        long pswCode = Long.parseLong(smsCode);
        long longPassword = Long.parseLong(password);
        String lang = PrefsManager.getInstance(this).getKeyLanguage();
        String deviceId = QrShop.getDeviceID(this);
        // The request carries, in order, the phone number, the numeric password, the language, the
        // numeric SMS code, the device id, the app version and the fingerprint flag.
        repository.firstRegister(this, new FirstPinRequest(phoneNumber, longPassword, lang, pswCode, deviceId, GlobalData._gAppVesion,loginWithFingerPrint));
    }

    public void onTermsPressed() {
        // The page opens in whichever app handles ACTION_VIEW for the parsed URI.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("aHR0cHM6Ly93d3cuMjRwYXkucm8vdGVybWVuaS5odG1s"));
        startActivity(i);
    }

    /**
     * When there are no extras, nothing is changed and phoneNumber and smsCode stay null.
     */
    protected void receiveIntentExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            phoneNumber = extras.getString("PhoneNo");
            smsCode = extras.getString("SmsCode");

            // set hints and note
            String hint1 = extras.getString("Hint1");
            // A missing or empty hint keeps the hint set in the layout.
            if (hint1 != null && !hint1.isEmpty())
                tilPass.setHint(hint1);

            String hint2 = extras.getString("Hint2");
            if (hint2 != null && !hint2.isEmpty())
                tilConfPass.setHint(hint2);

            String note = extras.getString("Note");
            if (note != null && !note.isEmpty())
                noteText.setText(note);

            //set visibility terms and conditions
            boolean terms = extras.getBoolean("Terms");
            // When the "Terms" key is absent, getBoolean returns false, so the terms block is
            // hidden.
            if (terms)
                termsContainer.setVisibility(View.VISIBLE);
            else
                termsContainer.setVisibility(View.GONE);

            //set textbutton
            String textButtonText = extras.getString("TextButton");
            // A missing "TextButton" extra makes setText receive null, which leaves the label
            // empty.
            textButton.setText(textButtonText);
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    protected void setupViews() {
        fingerpintSwitch = binding.registeractivitySwitch;
        passwordEt = binding.registeractivityPasswordEt;
        confirmPasswordEt = binding.registeractivityConfirmpasswordEt;
        tilPass = binding.tilPassword;
        tilConfPass = binding.tilConfirmPass;
        termsAndConditionsCheckBox = binding.registeractivityCheckbox;
        finalButton = binding.buttonFinal;
        fingerprintContainer = binding.fingerprintContainer;
        noteText = binding.noteText;
        termsContainer=binding.terms;
        textButton = binding.textButton;

        // The button starts disabled, and only validatePins can enable it once both fields reach
        // PIN_LENGTH.
        finalButton.setEnabled(false);
        binding.registeractivityToolbar.setOnBackButtonPressedListener(this::finish);

        // The listener is attached before setChecked(true), so later toggles by the user keep
        // loginWithFingerPrint in step with the switch.
        fingerpintSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            loginWithFingerPrint = isChecked;
        });

        // Without biometrics, the container keeps its layout visibility and the flag stays false.
        if (isBiometricAvailable()) {
            fingerprintContainer.setVisibility(View.VISIBLE);
            loginWithFingerPrint = true;
            fingerpintSwitch.setChecked(true);
        }

        passwordEt.addTextChangedListener(textWatcher);
        confirmPasswordEt.addTextChangedListener(textWatcher);

        finalButton.setOnClickListener(v -> onRegisterPressed());

        binding.clickableTerms.setOnClickListener(v -> onTermsPressed());
    }

    /**
     * Only lengths are compared, not content. If one field is a character short of PIN_LENGTH, the
     * button stays disabled even when the other is full.
     */
    protected void validatePins() {
        if (passwordEt.getText() == null || confirmPasswordEt.getText() == null) {
            setFinalButtonActions(false);
            return;
        }

        boolean pin = passwordEt.getText().length() == InputValidator.PIN_LENGTH && confirmPasswordEt.getText().length() == InputValidator.PIN_LENGTH;
        setFinalButtonActions(pin);
    }

    /**
     * A single watcher serves both fields, and only onTextChanged acts, so every edit in either
     * field checks both lengths again.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            validatePins();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //not implemented
        }

        @Override
        public void afterTextChanged(Editable s) {
            //not implemented
        }
    };
}
