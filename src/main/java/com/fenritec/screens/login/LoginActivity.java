package com.fenritec.screens.login;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.request.LoginRequest;
import com.fenritec.api.response.LoginRegisterResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityLoginBinding;
import com.fenritec.notification.NotificationSettingsGH;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.LoginDataHandler;
import com.fenritec.repository.UniversalScanDataHandler;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ScanCodeHolder;
import com.fenritec.utils.fingerprint.FingerPrintHelper;
import com.fenritec.view.pinView.CirclePinField;

import javax.inject.Inject;

/**
 * Login screen: the user types the four-digit PIN, or, when fingerprint login was chosen and the
 * device can check it, confirms with the fingerprint, which sends the stored PIN. The PIN never
 * travels: the request carries GlobalData.getAuthMethod of the PIN and a UTC timestamp, and the
 * same timestamp as its Data. A successful login stores the session and opens the home screen,
 * or, when the screen was opened over an expired session (LOGIN_FROM_BACKGROUND), returns to the
 * screen the user was on.
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";

    @Inject
    QRShopApiService retrofitTransportTickets;
    @Inject
    IntentStarter intentStarter;
    @Inject
    LoginDataHandler repository;
    @Inject
    UniversalScanDataHandler repositoryUniversalScan;
    @Inject
    ScanCodeHolder scanCodeHolder;

    CirclePinField passwordEt;
    private ActivityLoginBinding binding;
    private FingerPrintHelper fingerPrintHelper;
    private String phoneNumber;
    /**
     * The PIN of the request under way; stored as the device PIN once the login succeeds.
     */
    private String pendingPin;
    private boolean loginFromBackground = false;
    /**
     * Data handed on to the home screen after login, when the screen was opened with it.
     */
    private String intentData;
    private IntentDataType intentDataType = IntentDataType.NONE;
    private Uri uriPath;

    /**
     * Sends the PIN when the field holds as many digits as it has circles (the four of the PIN set
     * at registration).
     */
    private final TextWatcher pinWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null && editable.length() == passwordEt.getCircleCount()) {
                onLoginPressed(editable.toString());
            }
        }
    };

    /**
     * A confirmed fingerprint logs in with the PIN stored on the device; a cancelled or failed
     * check leaves the PIN field to the user.
     */
    private final BiometricPrompt.AuthenticationCallback fingerprintCallback = new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            onLoginPressed(PrefsManager.getInstance(LoginActivity.this).getDevicePin());
        }

        @Override
        public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            ExceptionHandler.logD(TAG, "fingerprint error " + errorCode + ": " + errString);
        }
    };

    @Override
    protected void injectDependencies() {
        // Both parent components must be set before build, or it throws.
        DaggerLoginComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the views are set up, which show the phone's fingerprint option.
        receiveIntentExtras();

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());

        setLoginLiveData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fingerPrintHelper != null) {
            fingerPrintHelper.cancelAuth();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the subscriptions this activity registered with the repositories.
        repository.releaseSubscriptions(this);
        repositoryUniversalScan.releaseSubscriptions(this);
    }

    /**
     * Opened over an expired session, Back leaves the app, since the screens below belong to that
     * session. Otherwise a second Back within three seconds closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (loginFromBackground) {
            finishAffinity();
        } else {
            clickAgainToExitAction(this);
        }
    }

    /**
     * The PIN is proved with one UTC timestamp, sent both inside the auth hash and as Data.
     */
    public void onLoginPressed(String pin) {
        if (pin == null || pin.isEmpty()) {
            return;
        }
        pendingPin = pin;

        String data = DateUtils.getCurrentDateTimeAccordingToUTC();
        String pass = GlobalData.getAuthMethod(this, pin, data);

        LoginRequest request = new LoginRequest(phoneNumber, pass, GlobalData._gAppVesion,
                QrShop.getDeviceID(this), PrefsManager.getInstance(this).getKeyLanguage(), data);
        request.setOSVersion(Build.VERSION.RELEASE);
        request.setPhoneModel(Build.MANUFACTURER + " " + Build.MODEL);
        request.setAppVersion(GlobalData._gAppVesion);

        repository.loginRequest(this, request);
    }

    public void onForgotPinPressed() {
        intentStarter.goToForgotPinActivity(this, phoneNumber);
    }

    /**
     * Every extra is optional. The phone comes from "PhoneNo" when a registration screen passes
     * it, else from the stored phone.
     */
    protected void receiveIntentExtras() {
        phoneNumber = PrefsManager.getInstance(this).getKeyPhoneEditable();
        uriPath = getIntent().getData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("PhoneNo") && bundle.getString("PhoneNo") != null) {
                phoneNumber = bundle.getString("PhoneNo");
            }
            loginFromBackground = bundle.getBoolean("LOGIN_FROM_BACKGROUND", false);
            if (bundle.containsKey("INTENT_DATA")) {
                intentData = bundle.getString("INTENT_DATA");
            }
            if (bundle.getSerializable("INTENT_DATA_TYPE") instanceof IntentDataType) {
                intentDataType = (IntentDataType) bundle.getSerializable("INTENT_DATA_TYPE");
            }
        }
    }

    /**
     * LOADING shows progress; ERROR shows the server's text and clears the PIN; COMPLETED hides
     * progress. SUCCESS with a successful reply saves the session and leaves the screen; a reply
     * that refuses the login shows its text.
     */
    private void setLoginLiveData() {
        repository.getLoginLiveData().observe(this, resourceUtil -> {
            if (null == resourceUtil) {
                return;
            }
            if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                showProgress();
            } else if (resourceUtil.getState() == ResourceUtil.State.ERROR
                    || resourceUtil.getState() == ResourceUtil.State.SERVER_ERROR) {
                hideProgress();
                clearPin();
                showAlertDialog(getResources().getString(R.string.error), resourceUtil.getMessage(), null);
            } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                LoginRegisterResponse response = resourceUtil.getData();
                if (null == response) {
                    clearPin();
                    showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                } else if (response.isSuccessful()) {
                    onLoginSuccess(response);
                } else {
                    clearPin();
                    showAlertDialog(getResources().getString(R.string.error), response.getErrorMessage(), null);
                }
            } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                hideProgress();
            }
        });
    }

    private void onLoginSuccess(LoginRegisterResponse response) {
        hideProgress();
        // A device the server no longer knows goes through registration again.
        if (response.shouldGoToRegister()) {
            intentStarter.gotoRegisterActivity(this, true);
            finish();
            return;
        }

        PrefsManager.getInstance(this).createLoginSession(response.getPhone(), response.getSessionId());
        PrefsManager.getInstance(this).setDevicePin(pendingPin);

        try {
            new NotificationSettingsGH(retrofitTransportTickets).PushKey(this);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

        if (loginFromBackground) {
            // The screen below is still there: return to it with the new session.
            finish();
        } else {
            intentStarter.gotoHomeActivity(this, true, intentData, intentDataType, uriPath);
            finish();
        }
    }

    private void clearPin() {
        pendingPin = null;
        passwordEt.setText("");
    }

    /**
     * The fingerprint button shows only when fingerprint login was chosen and the device can
     * check a fingerprint.
     */
    private void setFingerprintOption() {
        boolean fingerprintLogin = PrefsManager.getInstance(this).isFingerprintON()
                && isFingerprintSupported();
        if (fingerprintLogin) {
            fingerPrintHelper = new FingerPrintHelper(this, fingerprintCallback);
            fingerprintLogin = fingerPrintHelper.isBiometricAvailable();
        }
        binding.imgAmprenta.setVisibility(fingerprintLogin ? View.VISIBLE : View.GONE);
        binding.llAlternativesLogin.setVisibility(fingerprintLogin ? View.VISIBLE : View.GONE);
        if (fingerprintLogin) {
            binding.imgAmprenta.setOnClickListener(view -> fingerPrintHelper.startAuth());
        }
    }

    @Override
    protected void setupViews() {
        passwordEt = binding.loginactivityPasswordEt;

        passwordEt.addTextChangedListener(pinWatcher);

        binding.loginactivityForgotpassword.setOnClickListener(view -> onForgotPinPressed());

        setFingerprintOption();
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }
}
