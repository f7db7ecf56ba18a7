/*
 * Runs a registration step. It shows the phone number it was handed and may ask to read the SMS
 * automatically and send a first-register request. It then sends the six-digit SMS code to be
 * checked. Codes come either from the next button or from the SMS receiver. Results come back
 * through repository LiveData observed in onCreate. On success the screen stores the login
 * session, an analytics id and the device key, then moves to the login screen. A 30-second timer
 * only hides progress when it runs out.
 */
package com.fenritec.screens.forgotPass.secondRegister;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.CheckSMSRequest;
import com.fenritec.api.request.FirstRegisterRequest;
import com.fenritec.api.response.CheckSMSResponse;
import com.fenritec.application.QrShop;
import com.fenritec.application.dagger.crypto.KeyUtils;
import com.fenritec.application.dagger.crypto.RSAEncryption;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivitySecondRegisterBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.RegisterDataHandler;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.SimpleFormatInputField;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SecondRegisterActivity extends BaseActivity {

    private static final long MSEC_IN_SEC = 1000L;

    public static final String TAG = "SecondRegisterActivity";
    /**
     * Callback run when the countdown started in setupViews finishes.
     */
    private interface CountDownFinishListener{
        void onFinish();
    }

    @Inject
    RegisterDataHandler repository;

    @Inject
    QRShopApiService retrofitClient;

    @Inject
    IntentStarter intentStarter;

    LinearLayout buttonContainer;
    private TextView buttonText;
    TextView text;
    SimpleFormatInputField phoneEt;
    TextInputEditText codeEt;

    /**
     * Read from the FLAG_SMS extra. When true, each branch of checkForPermission sends a
     * first-register request.
     */
    public boolean flagSendSms = false;

    private String phone;
    private String android_id;
    private String language;

    private CountDownTimer countDownTimer;
    private ActivitySecondRegisterBinding binding;

    private void firstRegister(FirstRegisterRequest firstRegisterRequest) {
        repository.firstRegister(this, firstRegisterRequest);
    }

    /**
     * The phone is read only when both the Phone and PIN extras are present. A null Phone falls
     * back to the saved editable phone, but only when phoneEt is assigned. phoneEt is assigned in
     * setupViews, and the null checks cover the case where it is still unset.
     */
    private void getExtrasFromIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("Phone") && intent.hasExtra("PIN")) {
            phone = intent.getStringExtra("Phone");
            intent.getStringExtra("PIN");
            if (phone != null && phoneEt != null) {
                phoneEt.setText(phone);
            } else if (phoneEt != null) {
                phone = PrefsManager.getInstance(this).getKeyPhoneEditable();
                phoneEt.setText(phone);
            }
            if (phoneEt != null)
                phoneEt.setEnabled(false);
        }
        // Defaults to false and is read whether or not the Phone and PIN extras exist.
        flagSendSms = intent.getBooleanExtra("FLAG_SMS", false);
    }

    /**
     * Saves the current phone under the editable-phone preference, which getExtrasFromIntent reads
     * as its fallback. It then hands the request to the repository, whose result reaches the
     * observer set in setLiveDataCheckSms.
     */
    private void sendCheckSmsRequest(CheckSMSRequest checkSMSRequest) {
        PrefsManager.getInstance(this).setKeyPhoneEditable(phone);
        repository.checkSms(this, checkSMSRequest);
    }

    /**
     * Below six code characters the next button is grey and disabled; otherwise it is black and
     * enabled.
     */
    private  void setActiveButton(boolean isActive){
        if(isActive){
            buttonText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
        }else {
            buttonText.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
        }
        buttonContainer.setEnabled(isActive);
    }

    /**
     * LOADING shows progress, ERROR shows the message and hides progress, and COMPLETED hides
     * progress. SUCCESS leaves hiding progress to the later COMPLETED state.
     */
    private void setLiveDataCheckSms() {
        repository.getCheckSmsLiveData().observe(this, result -> {
            if (result != null) {
                if (result.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (result.getState() == ResourceUtil.State.ERROR) {
                    showAlertDialog("", result.getMessage(), null);
                    hideProgress();
                } else if (result.getState() == ResourceUtil.State.SUCCESS) {
                    CheckSMSResponse checkSMSResponse = result.getData();
                    // A response without a message object counts as a failure and shows the
                    // check_sms_error text instead of storing anything.
                    if(checkSMSResponse != null && checkSMSResponse.getMessage() != null) {
                        PrefsManager.getInstance(this).createLoginSession(checkSMSResponse.getPhone(), checkSMSResponse.getSessionId());
                        List<Config> configList = new ArrayList<>();
                        if( checkSMSResponse.getMessage() != null && checkSMSResponse.getMessage().getConfig() != null) {
                            configList = checkSMSResponse.getMessage().getConfig();
                        }
                        String userAnalytics = "";
                        if (configList != null) {
                            // Takes the value of the first config entry keyed UserAnalytics, cast
                            // to String. If no entry matches, an empty string is stored as the
                            // user id.
                            for (int i = 0; i < configList.size(); i++) {
                                if (configList.get(i).getKey().equals("UserAnalytics")) {
                                    userAnalytics = (String) configList.get(i).getValue();
                                    break;
                                }
                            }
                        }
                        PrefsManager.getInstance(this).putUserId(userAnalytics);


                        // A missing device key becomes an empty string, so both branches below
                        // work on a non-null value.
                        if (checkSMSResponse.getDeviceKey() == null) {
                            checkSMSResponse.setDeviceKey("");
                        }


                        String decryptedDeviceKey;

                        // The rsa field only picks the branch. When it is non-empty, the device
                        // key is decrypted with the stored private RSA key; otherwise the key is
                        // used as received.
                        if (checkSMSResponse.getRsa() != null && !checkSMSResponse.getRsa().isEmpty()) {
                            RSAEncryption RSAEncryptInstance = new RSAEncryption();
                            RSAEncryptInstance.priv_key = KeyUtils.getRSAKey();

                            decryptedDeviceKey = RSAEncryptInstance.Decrypt(checkSMSResponse.getDeviceKey());
                        }else{
                            decryptedDeviceKey= checkSMSResponse.getDeviceKey();
                        }



                        // The result of putSeed decides the outcome. On true, a dialog opens whose
                        // action starts LoginActivity with the phone and closes this screen. On
                        // false, a credentials update error is shown.
                        if(PrefsManager.getInstance(this).putSeed(decryptedDeviceKey)){
                            showAlertDialogDeleteAccount(null, getResources().getString(R.string.register_step2_read_sms_code_correct), () -> {
                                Intent intent = new Intent(this, LoginActivity.class);
                                intent.putExtra("PhoneNo", phone);
                                startActivity(intent);
                                finish();
                            });
                        }else{
                           showAlertDialog("", getResources().getString(R.string.error_update_credentials), null);
                        }
                    }else{
                        showAlertDialog("", getResources().getString(R.string.check_sms_error), null);
                    }

                } else if (result.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Only failures show up here: a SUCCESS whose message is not successful shows its error text,
     * and a successful message shows nothing.
     */
    private void setLiveDataFirstRegister() {
        repository.getFirstRegisterLiveData().observe(this, result -> {
            if (result != null) {

                if (result.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (result.getState() == ResourceUtil.State.ERROR) {
                    showAlertDialog("", result.getMessage(), null);
                    hideProgress();
                } else if (result.getState() == ResourceUtil.State.SUCCESS) {
                    Message message = result.getData();
                    if (message != null && !message.isSuccessful()) {
                        showAlertDialog("", message.getErrorMessage(), null);
                    }
                } else if (result.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Runs for 30 × 1000 = 30,000 ms with 1,000 ms ticks that do nothing, so only the finish
     * callback acts. The new timer replaces the one held in the countDownTimer field.
     */
    private void startCountDownTimer(CountDownFinishListener countDownFinishListener) {
        int minToMsec = 30;
        countDownTimer = new CountDownTimer(minToMsec * MSEC_IN_SEC, MSEC_IN_SEC) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                countDownFinishListener.onFinish();
            }
        };
        countDownTimer.start();
    }

    /**
     * When Google Play services are available, the user is asked to allow SMS reading. Agreeing
     * registers the receiver first. Either answer then sends the first-register request if
     * flagSendSms is set. Without Play services, only the request is sent.
     */
    protected void checkForPermission() {
        if (isGooglePlayServicesAvailable()) {
            showAlertDialogWithCancel(
                    getResources().getString(R.string.register_step2_read_sms_header),
                    getResources().getString(R.string.register_step2_read_sms_agreement),
                    getResources().getString(R.string.btn_yes),
                    getResources().getString(R.string.btn_no),
                    () -> {
                        registerToSmsReceiver();
                        if(flagSendSms) {
                            firstRegister(new FirstRegisterRequest(phone, android_id, GlobalData._gAppVesion, language, true, GlobalData._gAppVesion));
                        }
                    },
                    () -> {
                        if(flagSendSms) {
                            firstRegister(new FirstRegisterRequest(phone, android_id, GlobalData._gAppVesion, language, true, GlobalData._gAppVesion));
                        }
                    }
            );
        }else {
            if(flagSendSms) {
                firstRegister(new FirstRegisterRequest(phone, android_id, GlobalData._gAppVesion, language, true, GlobalData._gAppVesion));
            }
        }
    }
    @Override
    protected void injectDependencies() {
        // Both parent components come from the application object, and a new component is built
        // for each activity instance.
        DaggerSecondRegisterComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }
    /**
     * Back leads to the login screen instead of the previous screen and finishes this activity, as
     * the toolbar back button does.
     */
    @Override
    public void onBackPressed() {
        intentStarter.gotoLoginActivity(this, true);
        finish();
    }
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivitySecondRegisterBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
        getExtrasFromIntent();

        // An empty stored language falls back to "ro" before any request uses it.
        language = PrefsManager.getInstance(this).getKeyLanguage();
        if(language.isEmpty()){
            language = "ro";
        }

        // The device id and language must be set before checkForPermission, because the
        // first-register requests it builds read both.
        android_id = QrShop.getDeviceID(this);
        checkForPermission();

        binding.toolbar.setOnBackButtonPressedListener(() -> {
            intentStarter.gotoLoginActivity(this, true);
            finish();
        });

        // LiveData gives its latest value to a new observer once the activity is active, so a
        // result posted before these lines run is still handled.
        setLiveDataCheckSms();
        setLiveDataFirstRegister();
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's finish callback from calling hideProgress after the screen
        // is gone. The repository is then asked to release its subscriptions for this activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        repository.releaseSubscriptions(this);
    }

    /**
     * Only exactly six characters are sent. The text watcher enables the button at six or more, so
     * a seven-digit entry such as 1234567 still gets here and gets the too-short alert. The timer
     * is cancelled before sending.
     */
    public void onNextButtonPressed() {
        String code = codeEt.getText() != null ? codeEt.getText().toString() : "";

        if(code.length() == 6){
            if(countDownTimer != null){
                countDownTimer.cancel();
            }
            sendCheckSmsRequest(
                    new CheckSMSRequest(
                            codeEt.getText().toString(),
                            android_id,
                            GlobalData._gAppVesion,
                            phone,
                            KeyUtils.toPEM(KeyUtils.getRSAPublicKey("my_special_key_rsa2"))
                    )
            );
        }else{
            showAlertDialog(getResources().getString(R.string.code_too_short),  null, null);
        }
    }

    /**
     * A code read from SMS skips the length check and is sent at once. Setting codeEt also fires
     * the text watcher, which updates the button state.
     */
    @Override
    protected void onReceivedSmsEnroll(String code) {
        super.onReceivedSmsEnroll(code);
        codeEt.setText(code);
        buttonContainer.setVisibility(View.VISIBLE);
        hideProgress();
        sendCheckSmsRequest(new CheckSMSRequest(code, android_id, GlobalData._gAppVesion, phone, KeyUtils.toPEM(KeyUtils.getRSAPublicKey("my_special_key_rsa2"))));
    }

    /**
     * A failed registration is only logged, and the user can still type the code by hand.
     */
    protected void registerToSmsReceiver() {
        try {
            registerSmsEnrollFilter();
        }

        catch (Exception e){
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Binds the views, disables the next button until six characters are typed, and starts the
     * 30-second timer whose end hides progress.
     */
    @Override
    protected void setupViews() {
        buttonContainer = binding.buttonNext;
        buttonText = binding.tvButton;
        text = binding.sendCodeText;
        phoneEt = binding.phoneEt;

        codeEt = binding.code;
        buttonContainer.setEnabled(false);
        startCountDownTimer(this::hideProgress);

        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reaching six characters also hides progress, so a typed or filled-in code ends
                // any progress display.
                if(charSequence.length() >= 6){
                    setActiveButton(true);
                    hideProgress();
                }else{
                    setActiveButton(false);
                }

            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        buttonContainer.setOnClickListener(view -> onNextButtonPressed());
    }
}
