/*
 * Runs the SMS-code step of password recovery. The phone number arrives as the "Phone" extra and
 * is shown read-only. Tapping send code asks for confirmation, swaps in the code input, starts two
 * 60-second timers and sends a RegisterPhoneRequest through RegisterPassHandler. The six-digit
 * code, typed or delivered by the SMS receiver, goes out in a CheckSMSRequest. The handler reports
 * both calls as LOADING, ERROR, SUCCESS or COMPLETED states on two LiveData streams observed from
 * onCreate. A successful check stores the session, a config value and a device seed, then opens
 * RegisterSetPasswordActivity; error paths and back navigation return to login.
 */
package com.fenritec.screens.forgotPass.phoneNumber;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Config;
import com.fenritec.api.request.CheckSMSRequest;
import com.fenritec.api.request.RegisterPhoneRequest;
import com.fenritec.api.response.CheckSMSResponse;
import com.fenritec.api.response.RegisterPhoneResponse;
import com.fenritec.application.QrShop;
import com.fenritec.application.dagger.crypto.KeyUtils;
import com.fenritec.application.dagger.crypto.RSAEncryption;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityRegisterPhoneNoBinding;
import com.fenritec.events.HideSendButtonEvent;
import com.fenritec.events.ShowSendCodeButtonEvent;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.RegisterPassHandler;
import com.fenritec.screens.forgotPass.password.RegisterSetPasswordActivity;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.InputValidator;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.CustomRegisterStepsLayout;
import com.fenritec.view.CustomToolbar;
import com.fenritec.view.SimpleFormatInputField;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterPhoneNrActivity extends BaseActivity
{
  private static final String TAG = RegisterPhoneNrActivity.class.getSimpleName();

  /**
   * Milliseconds per second, used as the timer tick interval and to turn the remaining
   * milliseconds into seconds.
   */
  private static final long MSEC_IN_SEC = 1000L;
  /**
   * Read from preferences in setupViews and forwarded in every RegisterPhoneRequest.
   */
  private String language;
  @Inject
  IntentStarter intentStarter;

  @Inject
  RegisterPassHandler repository;

  /**
   * View fields are assigned from the view binding in setupViews; the handlers below use them
   * without null checks, except phoneField and layout_timer.
   */
  EditText codeField;
  CustomToolbar toolbar;
  CustomRegisterStepsLayout stepsContainer;
  SimpleFormatInputField phoneField;
  LinearLayout sendCode;
  TextView sendCodeActionText;
  TextView text_timer;
  private TextView tvNext;
  TextView sendCodeText;
  LinearLayout nextButton;
  ConstraintLayout codeContainer;
  ConstraintLayout layout_timer;
  private ActivityRegisterPhoneNoBinding binding;

  /**
   * Captured from the phone field on each button press and passed on as the "PhoneNo" extra.
   */
  private String phoneNumber;
  /**
   * Read from the code field only after a successful check, so the password screen gets the code
   * that passed.
   */
  private String smsCode;
  private String android_id;
  /**
   * Set true by getIntentForPhone; when true, send code asks for confirmation first and the
   * request's fourth argument becomes false.
   */
  private boolean pinRecoveryFlow = false;
  private boolean goToLogin = false;
  /**
   * countDownTimer brings back the send-code controls after 60 s; countDownTimerSecond drives the
   * visible mm:ss display. onDestroy cancels both.
   */
  private CountDownTimer countDownTimer;
  private CountDownTimer countDownTimerSecond;
  /**
   * Phone from the intent extra; it is sent in every CheckSMSRequest and stored in preferences
   * before each check.
   */
  private String phone;



  private void getIntentForPhone(){

    // The flag is set before any view work, so it stays true even if a later step throws; any
    // exception is logged and the remaining steps are skipped.
    try {

      pinRecoveryFlow = true;
      phone=getIntent().getStringExtra("Phone");
      phoneField.setText(phone);
      phoneField.setEnabled(false);
      sendCode.setVisibility(View.VISIBLE);
      sendCodeText.setVisibility(View.VISIBLE);
      hideProgress();
    }catch (Exception e){
      ExceptionHandler.logD(TAG, e);
    }
  }

  private void sendCheckSmsRequest(CheckSMSRequest request) {
    // Runs for both entry points, typed code and received SMS, so the stored phone is always
    // updated before a check goes out.
    PrefsManager.getInstance(this).setKeyPhoneEditable(this.phone);
    repository.checkSms(this, request);
  }

  /**
   * Enables or disables the next button and matches its label colour: black when enabled, grey
   * when disabled.
   */
  private void setActiveButton(boolean active) {
    if(active == true){
      tvNext.setTextColor(ContextCompat.getColor(this, R.color.text_black));
    }else {
      tvNext.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
    }
    nextButton.setEnabled(active);
  }

  private void setLiveDataCheckSms() {
    repository.getCheckSmsLiveData().observe(this,
            util -> {
              if (util != null) {
                if(util.getState() == ResourceUtil.State.LOADING){
                  // LOADING shows progress; the COMPLETED branch below hides it.
                  showProgress();

                } else if(util.getState() == ResourceUtil.State.ERROR){

                  hideProgress();

                  // After a failed check, dismissing the dialog returns to login, which ends this
                  // recovery attempt.
                  showAlertDialog(null, util.getMessage(), () -> {
                    intentStarter.gotoLoginActivity(this, true);
                    finish();
                  });
                }else if(util.getState() == ResourceUtil.State.SUCCESS){
                  CheckSMSResponse response = (CheckSMSResponse) util.getData();

                  if(response != null){

                    CheckSMSResponse checkSmsResponse = response;
                    // The session is stored from the response's phone and session id before the
                    // config and device key are examined.
                    PrefsManager.getInstance(this).createLoginSession(checkSmsResponse.getPhone(), checkSmsResponse.getSessionId());



                        // Defaults to an empty list when the message or its config is absent, so
                        // the loop finds nothing and the initial key value is stored.
                        List<Config> configs = new ArrayList<>();
                        if (checkSmsResponse.getMessage() != null && checkSmsResponse.getMessage().getConfig() != null) {
                          configs = checkSmsResponse.getMessage().getConfig();
                        }
                        String databasePasswordKey = "";
                        // The first entry keyed "UserAnalytics" wins. Its value is cast to String,
                        // so a value of another type throws ClassCastException inside the
                        // observer.
                        for(Integer i=0; i<configs.size(); i++){
                          if(configs.get(i).getKey().equals("UserAnalytics")) {
                            databasePasswordKey = (String) configs.get(i).getValue();
                            break;
                          }
                        }

                        PrefsManager.getInstance(this).putUserId(databasePasswordKey);
                        smsCode = codeField.getText().toString();

                        String hint1 = getResources().getString(R.string.password_hint);
                        String hint2 = getResources().getString(R.string.confirm_password_hint);
                        String textButton = getResources().getString(R.string.ButonForgot);


                        // A missing or empty device key is reported as an incorrect code. When the
                        // rsa field is non-empty, the key is decrypted with KeyUtils.getRSAKey();
                        // otherwise it is stored as given.
                        if (response.getDeviceKey() != null && !response.getDeviceKey().isEmpty()) {
                          String seed = "";
                          if (response.getRsa() != null && !response.getRsa().isEmpty()) {
                            RSAEncryption rsa = new RSAEncryption();
                            rsa.priv_key = KeyUtils.getRSAKey();
                            seed = rsa.Decrypt(response.getDeviceKey());
                          } else {
                            seed = response.getDeviceKey();
                          }
                          // Only when putSeed reports success does the confirmation dialog open
                          // the password screen, with an empty note and terms set to false.
                          if (PrefsManager.getInstance(this).putSeed(seed)) {
                            showAlertDialogDeleteAccount(null,getResources().getString(R.string.register_step2_read_sms_code_correct), () -> goToRegisterSetPasswordActivity(hint1, hint2, "", false, textButton));
                          } else {
                            showAlertDialog(null, getResources().getString(R.string.error_update_credentials), null);
                          }
                        } else {
                          showAlertDialog(null, getResources().getString(R.string.register_step2_read_sms_code_incorrect), null);
                        }



                  }


                }else if(util.getState() == ResourceUtil.State.COMPLETED){
                  hideProgress();
                }

              }
            });
  }

  private void setRegisterPhoneLiveData() {
    // The observer is bound to this activity's lifecycle, so updates arrive only while it is
    // active.
    repository.getRegisterPhoneLiveData().observe(this,
            util -> {
              if (util != null) {
                if(util.getState() == ResourceUtil.State.LOADING){
                  showProgress();

                } else if(util.getState() == ResourceUtil.State.ERROR){

                  // An ERROR state shows the message but stays on this screen, unlike a failed SMS
                  // check.
                  showAlertDialog("", util.getMessage(), null);
                  hideProgress();
                }else if(util.getState() == ResourceUtil.State.SUCCESS){
                  RegisterPhoneResponse response = (RegisterPhoneResponse) util.getData();

                  if(response != null){

                    // A successful response leaves the user on code entry unless shouldGoToLogin
                    // is true. A response that reports failure shows its error, and dismissing
                    // that dialog returns to login.
                    if (response.isSuccessful()) {
                      goToLogin = response.shouldGoToLogin();
                      if (goToLogin) {
                        intentStarter.gotoLoginActivity(this, true);
                        finish();
                      }
                    } else {
                      showAlertDialog(null, response.getErrorMessage(), () -> {
                        intentStarter.gotoLoginActivity(this, true);
                        finish();
                      });
                    }
                  }else{
                    // Null data with a SUCCESS state is reported using the no-internet string
                    // resource.
                    showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                  }
                }else if(util.getState() == ResourceUtil.State.COMPLETED){
                  hideProgress();
                }
              }
            });
  }
  /**
   * Runs for 60000 ms with 1000 ms ticks and does nothing on each tick; the callback fires once
   * when the time runs out.
   */
  private void startCountDownTimer(CountDownFinishListener countDownFinishListener) {
    countDownTimer = new CountDownTimer(60000, MSEC_IN_SEC) {
      @Override
      public void onTick(long millisUntilFinished) {

      }

      @Override
      public void onFinish() {

        countDownFinishListener.onFinish();

      }

    }.start();
  }
  private interface CountDownFinishListener {
    void onFinish();
  }
  /**
   * The display is formatted as mm:ss from whole seconds. For example, 59500 ms gives 59 s and
   * shows "00:59", and the first tick near 60000 ms shows "01:00". On finish the timer layout is
   * hidden and the send label changes to the resend text.
   */
  private void startCountDownTimerSecond() {
    countDownTimerSecond = new CountDownTimer(60000, MSEC_IN_SEC) {
      @Override
      public void onTick(long millisUntilFinished) {
        if (layout_timer != null){
          layout_timer.setVisibility(View.VISIBLE);
          text_timer.setText(String.format(Locale.getDefault(), "%02d:%02d", (millisUntilFinished / MSEC_IN_SEC) / 60, (millisUntilFinished / MSEC_IN_SEC) % 60));        }

      }

      @Override
      public void onFinish() {
        if (layout_timer != null)
        {
          layout_timer.setVisibility(View.GONE);
        }
        sendCodeActionText.setText(getResources().getString(R.string.resend_sms));

      }

    }.start();
  }


  /**
   * Passes the phone, the verified code and the display texts as extras; this activity is not
   * finished here, so it stays on the back stack.
   */
  protected void goToRegisterSetPasswordActivity(String hint1, String hint2, String note, boolean terms, String textButton) {
    Intent intent = new Intent(this, RegisterSetPasswordActivity.class);
    intent.putExtra("PhoneNo", phoneNumber);
    intent.putExtra("SmsCode", smsCode);
    intent.putExtra("Hint1", hint1);
    intent.putExtra("Hint2", hint2);
    intent.putExtra("Note", note);
    intent.putExtra("Terms", terms);
    intent.putExtra("TextButton", textButton);
    startActivity(intent);
  }

  @Override
  protected void injectDependencies() {
    // Builds a new component on each call; the injected fields stay null until this has run.
    DaggerRegisterPhoneNrComponent.builder().appComponent(QrShop.get(this).getAppComponent()).appComponentRepo(QrShop.getAppComponentRepo()).build().inject(this);
  }
  @Override
  protected boolean shouldImplementInactivityTimer() {
    return false;
  }
  @Override
  public void onBackPressed() {
    // Back goes to login with false, the same as the toolbar back button; the error-dialog paths
    // pass true instead.
    intentStarter.gotoLoginActivity(this, false);
    finish();
  }
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {

    try{

      // Observers are attached before the SMS receiver is registered. The whole body is wrapped so
      // that any failure is only logged.
      super.onCreate(savedInstanceState);
      binding = ActivityRegisterPhoneNoBinding.inflate(getLayoutInflater());
      setContentViewNew(binding.getRoot());
      android_id = QrShop.getDeviceID(this);
      setRegisterPhoneLiveData();
      setLiveDataCheckSms();
      // The SMS receiver is registered only when Google Play services are available; otherwise the
      // code has to be typed.
      if (this.isGooglePlayServicesAvailable()) {
        this.registerToSmsReceiver();
      }
    }catch (Exception e){

      ExceptionHandler.logD(TAG, e);
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releasing subscriptions and cancelling both timers keeps their callbacks from touching views
    // after destroy.
    repository.releaseSubscriptions(this);
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    if (countDownTimerSecond != null){
      countDownTimerSecond.cancel();
    }
  }

  /**
   * Delivered on the main thread, and only between onStart and onStop while this activity is
   * registered.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(ShowSendCodeButtonEvent event) {
    sendCode.setVisibility(View.VISIBLE);
    sendCodeText.setVisibility(View.VISIBLE);
    hideProgress();
  }
  public void onNextButtonPressed() {

    // Empty input gets a dialog. The request carries the code field text, device id, app version,
    // the intent phone and a PEM public key.
    if (phoneField != null && phoneField.getText() != null) {
      phoneNumber = phoneField.getText().toString();

      if (InputValidator.isInputEmpty(phoneNumber)) {
        showAlertDialog(getResources().getString(R.string.login_ecran_titlu_nr_telefon_necompletat),
            getResources().getString(R.string.ecran_login_mesaj_nr_telefon_invalid), null);
      } else {
        String deviceID = android_id;
        String appVersion = GlobalData._gAppVesion;
        String keyPairString = "my_special_key_rsa2";
        // Looks up the public key by this alias and sends it as PEM text inside the request.
        String rsa2Key = KeyUtils.toPEM(KeyUtils.getRSAPublicKey(keyPairString));

        CheckSMSRequest request = new CheckSMSRequest(codeField.getText().toString(), deviceID, appVersion,phone, rsa2Key);

        sendCheckSmsRequest(request);
      }
    }


  }


  @Override
  protected void onReceivedSmsEnroll(String code) {
    super.onReceivedSmsEnroll(code);
    // Filling the field fires the text watcher, but the check is sent right away with the received
    // code, whatever its length.
    codeField.setText(code);


    hideProgress();

    String deviceID = android_id;
    String appVersion = GlobalData._gAppVesion;
    String keyPairString = "my_special_key_rsa2";
    String rsa2Key = KeyUtils.toPEM(KeyUtils.getRSAPublicKey(keyPairString));
    CheckSMSRequest request = new CheckSMSRequest(code, deviceID, appVersion,phone, rsa2Key);

    sendCheckSmsRequest(request);

  }
  @Override
  public void onResume()
  {
    super.onResume();

  }
  public void onSendCodeButtonPressed() {


    // A null field counts as empty. At least 8 characters are required: a 7-character entry gets
    // the invalid-number dialog, while an entry of 8 or more goes on.
    if (phoneField != null && phoneField.getText() != null) {
      phoneNumber = phoneField.getText().toString();
    } else {
      phoneNumber = "";
    }

    if (InputValidator.isInputEmpty(phoneNumber)) {
      showAlertDialog(getResources().getString(R.string.login_ecran_titlu_nr_telefon_necompletat),
          getResources().getString(R.string.login_ecran_mesaj_nr_telefon_necompletat), null);
    } else if (phoneNumber.length() >= 8) {
      if (pinRecoveryFlow == true) {
        // Confirming switches to step 2, hides the phone input, starts both timers and sends the
        // request; cancelling returns to login.
        showAlertDialogWithCancel(getResources().getString(R.string.ecran_forgot_password_text_atentie_titlu),
                getResources().getString(R.string.ecran_forgot_password_text_atentie),
                () -> {
                  codeContainer.setVisibility(View.VISIBLE);
                  nextButton.setVisibility(View.VISIBLE);
                  stepsContainer.setStep(2);
                  binding.phoneContainer.setVisibility(View.GONE);
                  sendCode.setVisibility(View.GONE);
                  sendCodeText.setVisibility(View.GONE);

                  startCountDownTimer(()->{
                    sendCode.setVisibility(View.VISIBLE);
                    sendCodeText.setVisibility(View.VISIBLE);
                    hideProgress();

                  });
                  startCountDownTimerSecond();
                  // !pinRecoveryFlow is false here because this branch runs only when the flag is
                  // set; the app version is passed in two argument positions.
                  sendRegisterPhoneRequest(new RegisterPhoneRequest(phoneNumber, android_id, GlobalData._gAppVesion, !pinRecoveryFlow, language, GlobalData._gAppVesion));

                },
                () -> {
                  intentStarter.gotoLoginActivity(this, true);
                  finish();
                });
      } else {
        // Without the recovery flag there is no confirmation and no visible countdown; only the
        // send controls are hidden for 60 s.
        sendCode.setVisibility(View.GONE);
        sendCodeText.setVisibility(View.GONE);
        startCountDownTimer(()->{
          sendCode.setVisibility(View.VISIBLE);
          sendCodeText.setVisibility(View.VISIBLE);
          hideProgress();
        });
        sendRegisterPhoneRequest(new RegisterPhoneRequest(phoneNumber, android_id, GlobalData._gAppVesion, !pinRecoveryFlow, language, GlobalData._gAppVesion));
      }
    } else {
      showAlertDialog(getResources().getString(R.string.ecran_login_titlu_nr_telefon_invalid), getResources().getString(R.string.ecran_login_mesaj_nr_telefon_invalid), null);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration is tied to onStart and onStop, so events posted while the activity is stopped
    // do not reach it.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  protected void registerToSmsReceiver() {
    try {
      // Any failure to register the filter is logged and ignored, which leaves only manual code
      // entry.
      this.registerSmsEnrollFilter();
    }catch (Exception e){
      ExceptionHandler.logD(TAG, e);
    }

  }

  protected void sendRegisterPhoneRequest(RegisterPhoneRequest request) {
    repository.registerPhone(RegisterPhoneNrActivity.this, request);
  }





  @Override
  protected void setupViews() {
    codeField=binding.codePhoneNo;
    toolbar=binding.registeractivityToolbar;
    stepsContainer=binding.stepsContainer;
    phoneField=binding.phoneEt;
    sendCode=binding.sendCode;
    sendCodeActionText=binding.textSendCode;
    sendCodeText=binding.sendCodeText;
    nextButton=binding.buttonNext;
    tvNext=binding.tvNext;
    text_timer=binding.textTimer;
    layout_timer=binding.layoutTimer;
    codeContainer=binding.codeContainer;
    // Next starts disabled and is enabled by the text watcher once the code is complete.
    nextButton.setEnabled(false);
    // Must run after the view fields are assigned, because it uses phoneField, sendCode and
    // sendCodeText.
    getIntentForPhone();
    language = PrefsManager.getInstance(this).getKeyLanguage();
    toolbar.setOnBackButtonPressedListener(() -> {
      intentStarter.gotoLoginActivity(this, false);
      finish();
    });
    nextButton.setOnClickListener(view -> onNextButtonPressed());
    sendCode.setOnClickListener(view -> onSendCodeButtonPressed());



    codeField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enabled only at exactly 6 characters; 5 or 7 disables the button.
        setActiveButton(s.length() == 6);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    // On key-down, Enter submits only if next is enabled, and it is consumed either way; other
    // keys return false and pass on.
    codeField.setOnKeyListener((v, keyCode, event) -> {
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        switch (keyCode) {
          case KeyEvent.KEYCODE_ENTER:
            if (nextButton.isEnabled()) {

              onNextButtonPressed();

            }
            return true;
          default:
            break;
        }
      }
      return false;
    });

  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(HideSendButtonEvent event){

    // Hides both send-code controls, reversing ShowSendCodeButtonEvent and the timer callback.
    sendCode.setVisibility(View.GONE);
    sendCodeText.setVisibility(View.GONE);
  }

}
