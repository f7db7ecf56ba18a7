/*
 * Third registration screen: the user types a PIN twice, chooses fingerprint login and submits,
 * and the screen sends a first-PIN request through the injected handler. Dagger fills the fields
 * in injectDependencies; onCreate then inflates the layout, reads the intent extras and starts
 * observing the handler's first-PIN LiveData. A text watcher keeps the submit button enabled only
 * while both fields hold exactly PIN_LENGTH characters. On a successful response the user id,
 * phone number and session go into PrefsManager and the login screen opens, while errors show a
 * dialog.
 */
package com.fenritec.screens.register.step3;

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
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.FirstPinRequest;
import com.fenritec.api.response.FirstPinResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityRegisterStep3Binding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.RegisterPassHandler;
import com.fenritec.utils.InputValidator;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.CustomToolbar;

import javax.inject.Inject;

public class RegisterStep3Activity extends BaseActivity {
    private static final String TAG = "RegisterStep3Activity";
    @Inject
    RegisterPassHandler repository;
    @Inject
    QRShopApiService retrofitTransportTickets;
    @Inject
    IntentStarter intentStarter;
    TextInputEditText passwordEt, confirmPasswordEt;
    TextView noteText;
    SwitchCompat fingerPrintSwitch;
    CustomToolbar toolbar;
    CheckBox termsAndConditionsCheckBox;
    LinearLayout finalButton;
    ConstraintLayout fingerprintContainer;
    LinearLayout termsContainer;
    TextView tvButton;
    /**
     * Starts true and changes only when the user toggles the switch; the switch's initial checked
     * state is never read.
     */
    private boolean loginWithFingerPrint = true;
    private String phoneNumber;
    private String smsCode;
    private boolean visiblePass = false;
    private boolean visiblePass2 = false;
    /**
     * Both start empty, so they are not null when no extra is sent.
     */
    private String seed = "", user_id = "";
    private ActivityRegisterStep3Binding binding;
    /**
     * onTextChanged and afterTextChanged both re-run the check, so each edit validates twice; that
     * is harmless because the check only sets the button state.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            validatePins();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            validatePins();
        }
    };

    /**
     * setText triggers the text watcher, so clearing both fields also disables the submit button.
     */
    private void deleteTextFromFields() {
        passwordEt.setText("");
        confirmPasswordEt.setText("");
    }

    /**
     * The colour shows the state to the user, and disabling the layout stops its click listener
     * from firing.
     */
    private void setFinalButtonActions(boolean buttonState) {
        if (buttonState) {
            tvButton.setTextColor(ContextCompat.getColor(this, R.color.text_black));
        } else {
            tvButton.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
        }
        finalButton.setEnabled(buttonState);
    }

    /**
     * The observer is tied to this activity's lifecycle. LOADING shows progress, ERROR shows the
     * message and hides progress, and COMPLETED hides progress; the SUCCESS branch does not hide
     * progress itself.
     */
    private void setFirstPinLiveData() {
        repository
            .getFirstPinLiveData()
            .observe(
                this,
                resourceUtil -> {
                    if (null != resourceUtil) {
                        if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                            showProgress();
                        } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                            showAlertDialog("", resourceUtil.getMessage(), null);

                            hideProgress();
                        } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                            FirstPinResponse response = (FirstPinResponse) resourceUtil.getData();
                            if (null != response) {
                                // Sets back to true the flag that onCreate cleared, once the PIN
                                // is accepted.
                                PrefsManager.getInstance(this).setUserAbortedBoarding(true);
                                PrefsManager.getInstance(this).putUserId(user_id);
                                PrefsManager.getInstance(this).setKeyPhoneEditable(phoneNumber);
                                // The session pairs the phone number from the extras with the
                                // session id returned by the server.
                                PrefsManager.getInstance(this).createLoginSession(phoneNumber, response.getSessionId());

                                intentStarter.gotoLoginActivityFirstPin(this, true);
                            } else {
                                // A SUCCESS state with no body is shown to the user with the
                                // no-internet string.
                                showAlertDialog("", this.getResources().getString(R.string.dialog_no_internet_titlu), null);
                            }
                        } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                            hideProgress();
                        }
                    }
                }
            );
    }

    @Override
    protected void injectDependencies() {
        // Both parent components come from the application class; build throws if either one was
        // not set.
        DaggerRegisterStep3Component.Builder builder = DaggerRegisterStep3Component.builder();
        builder.appComponent(QrShop.get(this).getAppComponent());
        builder.appComponentRepo(QrShop.getAppComponentRepo());
        RegisterStep3Component component = builder.build();
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRegisterStep3Binding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());

        receiveIntentExtras();

        // Cleared each time the screen is created; the success branch sets it again.
        PrefsManager.getInstance(this).setUserAbortedBoarding(false);

        // Observation starts after the extras are read, so phoneNumber and user_id are already
        // filled when a success arrives.
        setFirstPinLiveData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passes this activity so the handler can release the subscriptions tied to it.
        repository.releaseSubscriptions(this);
    }

    /**
     * Runs the checks in order and stops at the first failure, which clears both fields and shows
     * a dialog. Only when every check passes does it save the fingerprint choice, build the
     * request and submit it. If either field's text is null, nothing happens.
     */
    public void onRegisterPressed() {
        if (null != passwordEt.getText() && null != confirmPasswordEt.getText()) {
            String password = passwordEt.getText().toString(), confirmPass = confirmPasswordEt.getText().toString();

            if (InputValidator.isInputEmpty(password)) {
                deleteTextFromFields();

                showAlertDialog(null, this.getResources().getString(R.string.message_empty_password), null);
                return;
            }

            if (InputValidator.isValidPassword(password)) {
                deleteTextFromFields();

                showAlertDialog(null, this.getResources().getString(R.string.message_invalid_password), null);
                return;
            }

            if (InputValidator.isInputNumber(password)) {
                deleteTextFromFields();

                showAlertDialog(null, this.getResources().getString(R.string.message_invalid_password), null);
                return;
            }

            if (InputValidator.isInputNumber(smsCode)) {
                deleteTextFromFields();

                showAlertDialog(null, this.getResources().getString(R.string.dialog_invalid_code_or_password), null);
                return;
            }

            // For example, "1234" and "1243" fail here and show the codes-do-not-match message.
            if (!password.equals(confirmPass)) {
                deleteTextFromFields();

                showAlertDialog(null, this.getResources().getString(R.string.ecran_register_pasul_2_popup_coduri_nu_corespund), null);
                return;
            }

            // Saved before the request is sent, so the choice stays stored even if registration
            // later fails.
            PrefsManager.getInstance(this).setKeyIsFingerprintOn(loginWithFingerPrint);

            long smsCode, pass;

            // Long.parseLong throws NumberFormatException for null or non-digit text, and nothing
            // in this method catches it.
            smsCode = Long.parseLong(this.smsCode);
            pass = Long.parseLong(password);

            String lang = PrefsManager.getInstance(this).getKeyLanguage();
            String deviceId = QrShop.getDeviceID(this);

            FirstPinRequest request = new FirstPinRequest(phoneNumber, pass, lang, smsCode, deviceId, GlobalData._gAppVesion, loginWithFingerPrint);

            // The call returns no result; the outcome comes back through the observer registered
            // in setFirstPinLiveData.
            repository.firstRegister(this, request);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW for
     * this data.
     */
    public void onTermsPressed() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("aHR0cHM6Ly93d3cuMjRwYXkucm8vdGVybWVuaS5odG1s"));
        startActivity(intent);
    }

    /**
     * Each key is optional, and a missing key leaves that field at its default. Hints are applied
     * only when non-null, but Note and TextButton are set even when their value is null. This
     * relies on setupViews having already assigned the views it writes to.
     */
    protected void receiveIntentExtras() {
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("PhoneNo")) {
                phoneNumber = bundle.getString("PhoneNo");
            }
            if (bundle.containsKey("SmsCode")) {
                smsCode = bundle.getString("SmsCode");
            }
            if (bundle.containsKey("Seed")) {
                seed = bundle.getString("Seed");
            }

            if (bundle.containsKey("UserId")) user_id = bundle.getString("UserId");

            if (bundle.containsKey("Hint1")) {
                String hint1 = bundle.getString("Hint1");
                if (null != hint1) {
                    passwordEt.setHint(hint1);
                }
            }

            if (bundle.containsKey("Hint2")) {
                String hint2 = bundle.getString("Hint2");
                if (null != hint2) {
                    confirmPasswordEt.setHint(hint2);
                }
            }
            if (bundle.containsKey("Note")) {
                String note = bundle.getString("Note");
                noteText.setText(note);
            }
            if (bundle.containsKey("TextButton")) {
                String textButton = bundle.getString("TextButton");
                tvButton.setText(textButton);
            }
        }
    }

    @Override
    protected void setupViews() {
        fingerPrintSwitch = binding.registeractivitySwitch;
        passwordEt = binding.password;
        confirmPasswordEt = binding.confirmPass;
        toolbar = binding.registeractivityToolbar;
        termsAndConditionsCheckBox = binding.registeractivityCheckbox;
        finalButton = binding.buttonFinal;
        fingerprintContainer = binding.fingerprintContainer;
        noteText = binding.noteText;
        termsContainer = binding.terms;
        View clickableTerms = binding.clickableTerms;
        tvButton = binding.tvButton;

        // The button starts disabled until validatePins sees two full-length entries.
        setFinalButtonActions(false);

        toolbar.hideBackContainer();

        // Only records the choice; it is read when the request is built.
        fingerPrintSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            loginWithFingerPrint = isChecked;
        });

        passwordEt.addTextChangedListener(textWatcher);

        confirmPasswordEt.addTextChangedListener(textWatcher);

        finalButton.setOnClickListener(view -> onRegisterPressed());

        clickableTerms.setOnClickListener(view -> onTermsPressed());
    }

    /**
     * Only the lengths are checked here; the content is checked when the user submits.
     */
    protected void validatePins() {
        if (null != passwordEt.getText() && null != confirmPasswordEt.getText()) {
            if (passwordEt.getText().length() == InputValidator.PIN_LENGTH && confirmPasswordEt.getText().length() == InputValidator.PIN_LENGTH) {
                setFinalButtonActions(true);
            } else {
                setFinalButtonActions(false);
            }
        } else {
            setFinalButtonActions(false);
        }
    }

    // Back navigation is disabled on this step.
    @Override
    public void onBackPressed() {

    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }
}
