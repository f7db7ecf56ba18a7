/*
 * Second registration screen: it calls repository.firstRegister for the phone number, then checks
 * a six-digit SMS code and stores the returned session and seed. setupViews reads the Phone and
 * marketingAgreement extras, starts the register request and a 15-minute countdown, and wires the
 * code field and button. The code arrives either by typing or through onReceivedSmsEnroll. Results
 * come back on two LiveData streams observed from onCreate, and a successful check opens either
 * RegisterStep3Activity or LoginActivity. onDestroy releases the repository subscriptions and
 * cancels the countdown.
 */
package com.fenritec.screens.register.step2;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Config;
import com.fenritec.api.request.CheckSMSRequest;
import com.fenritec.api.request.FirstRegisterRequest;
import com.fenritec.api.response.CheckSMSResponse;
import com.fenritec.application.QrShop;
import com.fenritec.application.dagger.crypto.KeyUtils;
import com.fenritec.application.dagger.crypto.RSAEncryption;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityRegisterStep2Binding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.RegisterDataHandler;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.screens.register.step3.RegisterStep3Activity;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class RegisterStep2Activity extends BaseActivity {

	private final String TAG = "RegisterStep2Activity";

	private ActivityRegisterStep2Binding binding;

	/**
	 * Read from the Phone extra in getIntentForExtras and left null when that extra is missing; it
	 * is sent in every register and check request.
	 */
	private String phone;
	/**
	 * Device identifier from QrShop.getDeviceID, included in both the register request and the
	 * code-check request.
	 */
	private String android_id;

	private EditText codeEt;
	private LinearLayout registerButton;
	private TextView tvButton;

	@Inject
	RegisterDataHandler repository;
	@Inject
	IntentStarter intentStarter;
	private static final long MSEC_IN_SEC = 1000;
	/**
	 * Created by startCountDownTimer and null until then, which is why onDestroy, the resend click
	 * and onReceivedSmsEnroll all check it first.
	 */
	private CountDownTimer countDownTimer;
	private TextView text_timer;
	private String language;

	/**
	 * Stays false unless the marketingAgreement extra says otherwise, and is forwarded in every
	 * FirstRegisterRequest.
	 */
	private boolean marketingAgreement = false;

	/**
	 * Starts true and is changed only by a successful code check.
	 */
	private boolean isNew = true;

	private TextView register_pas2_header;
	private NestedScrollView nestedScrollView;

	private interface CountDownFinishListener {
		void onFinish();
	}

	@Override
	protected void injectDependencies() {
		// A new component is built for each activity, so the injected RegisterDataHandler belongs
		// to this screen alone.
		DaggerRegisterStep2Component.builder()//
				.appComponent(QrShop.get(this).getAppComponent())
				.appComponentRepo(QrShop.getAppComponentRepo())
				.build()//
				.inject(this);
	}

	@Override
	protected boolean shouldImplementInactivityTimer() {
		return false;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		ExceptionHandler.logD(TAG, "onCreate():");
		super.onCreate(savedInstanceState);

		binding = ActivityRegisterStep2Binding.inflate(getLayoutInflater());
		setContentViewNew(binding.getRoot());

		// Both observers are bound to this activity's lifecycle, so they stop receiving updates
		// once it is destroyed.
		setLiveDataFirstRegister();
		setLiveDataCheckSms();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer may still be null here if no countdown was ever started.
		repository.releaseSubscriptions(this);

		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	@Override
	protected void setupViews() {
		codeEt = binding.code;

		tvButton = binding.tvButton;
		registerButton = binding.buttonRegister;
		CustomToolbar toolbar = binding.toolbar;
		text_timer = binding.textTimer;
		register_pas2_header = binding.registerPas2Header;
		nestedScrollView = binding.scroll;

		// The check button starts disabled. It is enabled only when the field holds exactly six
		// characters or when a code is received.
		registerButton.setEnabled(false);

		getIntentForExtras();

		android_id = QrShop.getDeviceID(RegisterStep2Activity.this);
		language = PrefsManager.getInstance(RegisterStep2Activity.this).getKeyLanguage();

		// Resend path, visible only after a countdown has finished: it hides itself, shows the
		// timer row, restarts the existing countdown from its full 15 minutes and repeats the
		// register request.
		binding.sendCode.setOnClickListener(v -> {

			binding.sendCode.setVisibility(View.GONE);
			binding.text2Layout.setVisibility(View.VISIBLE);


			if (countDownTimer != null) {
				countDownTimer.start();

			}

			repository.firstRegister(this, new FirstRegisterRequest(phone, android_id, GlobalData._gAppVesion, language, marketingAgreement, GlobalData._gAppVesion));
		});

		// Enter on key-down submits only when the button is enabled, and that key-down is consumed
		// either way, so it never reaches the field.
		codeEt.setOnKeyListener((v, keyCode, event) -> {
			if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {

				if (registerButton.isEnabled()) {
					onRegisterButtonPressed();
				}
				return true;
			}
			return false;
		});

		// Hidden at the start; only the countdown's onFinish shows it again.
		binding.sendCode.setVisibility(View.GONE);

		// When isGooglePlayServicesAvailable is true, the user picks between automatic SMS reading
		// and manual entry. Both answers start the countdown and the register request, but only
		// yes registers the SMS receiver and sets the automatic header text. Without the services,
		// the manual path runs straight away.
		if (isGooglePlayServicesAvailable()) {
			showAlertDialogWithCancel(getResources().getString(R.string.register_step2_read_sms_header), getResources().getString(R.string.register_step2_read_sms_agreement),
					getResources().getString(R.string.btn_yes), getResources().getString(R.string.btn_no), () -> {
						register_pas2_header.setText((String.format(Locale.getDefault(), "%1s %2s", getResources().getString(R.string.ecran_register_pasul_2_text), phone)));
						registerToSmsReceiver();
						startCountDownTimer();
						repository.firstRegister(this, new FirstRegisterRequest(phone, android_id, GlobalData._gAppVesion, language, marketingAgreement, GlobalData._gAppVesion));
					}, () -> {
						startCountDownTimer();
						register_pas2_header.setText((String.format(Locale.getDefault(), "%1s %2s", getResources().getString(R.string.ecran_register_pasul_2_manual), phone)));
						repository.firstRegister(this, new FirstRegisterRequest(phone, android_id, GlobalData._gAppVesion, language, marketingAgreement, GlobalData._gAppVesion));
					});

		} else {
			startCountDownTimer();
			register_pas2_header.setText((String.format(Locale.getDefault(), "%1s %2s", getResources().getString(R.string.ecran_register_pasul_2_manual), phone)));
			repository.firstRegister(this, new FirstRegisterRequest(phone, android_id, GlobalData._gAppVesion, language, marketingAgreement, GlobalData._gAppVesion));
		}

		toolbar.setOnBackButtonPressedListener(() -> {
			// Back reopens step one with the flag set to true and closes this screen.
			intentStarter.gotoRegisterStep1Activity(this, true);
			finish();
		});

		codeEt.setOnFocusChangeListener((view, isFocused) -> {
			if (isFocused) {
				nestedScrollView.postDelayed(() -> nestedScrollView.smoothScrollTo(0, nestedScrollView.getBottom()), 250);
			}
		});

		codeEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Recomputed on every edit: five characters disable the button, six enable it, and
				// a seventh disables it again.
				setActiveButton(s.length() == 6);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		registerButton.setOnClickListener(v -> {
			onRegisterButtonPressed();
		});

	}

	/**
	 * Text colour and enabled state always change together: black when enabled, grey when
	 * disabled.
	 */
	private void setActiveButton(boolean isEnabled) {
		if (isEnabled) {
			tvButton.setTextColor(ContextCompat.getColor(this, R.color.text_black));
		} else {
			tvButton.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
		}
		registerButton.setEnabled(isEnabled);
	}

	@Override
	protected void onReceivedSmsEnroll(String sms) {
		super.onReceivedSmsEnroll(sms);
		codeEt.setText(sms);
		setActiveButton(true);
		hideProgress();

		if (countDownTimer != null) {
			countDownTimer.cancel();
		}

		// Same request shape as the manual path, with the PEM form of the public key fetched by
		// the fixed name passed to getRSAPublicKey.
		sendCheckSmsRequest(new CheckSMSRequest(sms, android_id, GlobalData._gAppVesion, phone, KeyUtils.toPEM(KeyUtils.getRSAPublicKey("my_special_key_rsa2"))));
	}

	protected void registerToSmsReceiver() {
		// A failure to register the filter is only logged, so the code must then be typed by hand.
		try {
			registerSmsEnrollFilter();

		} catch (Exception e) {
			ExceptionHandler.logD(TAG, e);
		}
	}

	public void onRegisterButtonPressed() {

		// Anything but exactly six characters shows the code_too_short dialog and sends nothing;
		// for example "12345" stops here.
		final String sms = codeEt.getText().toString();
		final int SMS_ID_LENGTH = 6;
		if (sms.length() != SMS_ID_LENGTH) {
			showAlertDialog(null, getResources().getString(R.string.code_too_short), null);
			return;
		}

		sendCheckSmsRequest(new CheckSMSRequest(sms, android_id, GlobalData._gAppVesion, phone, KeyUtils.toPEM(KeyUtils.getRSAPublicKey("my_special_key_rsa2"))));
	}

	private void sendCheckSmsRequest(CheckSMSRequest checkSMSRequest) {
		// The phone number is stored as the editable phone before every check, whether or not that
		// check later succeeds.
		PrefsManager.getInstance(RegisterStep2Activity.this).setKeyPhoneEditable(phone);
		repository.checkSms(this, checkSMSRequest);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void getIntentForExtras() {
		Intent intent = getIntent();
		// Missing extras leave phone null and marketingAgreement false.
		if (intent.hasExtra("Phone")) {
			phone = intent.getStringExtra("Phone");
		}
		if (getIntent().hasExtra("marketingAgreement")) {
			marketingAgreement = getIntent().getBooleanExtra("marketingAgreement", false);
		}
	}


	private void startCountDownTimer() {
		// 900000 ms with 1000 ms ticks gives a 15-minute countdown that updates once per second.
		countDownTimer = new CountDownTimer(900000, MSEC_IN_SEC) {
			@Override
			public void onTick(long millisUntilFinished) {
				try {
					if (text_timer != null) {
						text_timer.setVisibility(View.VISIBLE);
						// Example: 125000 ms left is 125 s, which shows as 02:05.
						String minutesLeft = String.format(Locale.getDefault(), "%02d:%02d", (millisUntilFinished / MSEC_IN_SEC) / 60, (millisUntilFinished / MSEC_IN_SEC) % 60);

						text_timer.setText(minutesLeft);
					}
				} catch (Exception e) {
					Log.d("TAG", "onTick: ");
				}
			}

			@Override
			public void onFinish() {
				// On expiry the timer row is hidden and the send button reappears with the
				// resend_sms label.
				binding.text2Layout.setVisibility(View.GONE);
				binding.textSendCode.setText(getResources().getString(R.string.resend_sms));
				binding.sendCode.setVisibility(View.VISIBLE);
			}
		};
		countDownTimer.start();

	}

	private void setLiveDataCheckSms() {
		repository.getCheckSmsLiveData().observe(RegisterStep2Activity.this, resourceCheckSMSResponse -> {
			if (resourceCheckSMSResponse != null) {
				// LOADING shows progress, ERROR shows the server message and hides progress, and
				// COMPLETED only hides progress.
				if (resourceCheckSMSResponse.getState() == ResourceUtil.State.LOADING) {
					showProgress();
				} else if (resourceCheckSMSResponse.getState() == ResourceUtil.State.ERROR) {
					showAlertDialog("", resourceCheckSMSResponse.getMessage(), null);
					hideProgress();
				} else if (resourceCheckSMSResponse.getState() == ResourceUtil.State.SUCCESS) {
					final CheckSMSResponse response = resourceCheckSMSResponse.getData();
					// A success with no message body shows check_sms_error and stores nothing.
					if (response != null && response.getMessage() != null) {
						// The session is stored from the response's phone and session id before
						// any other field is read.
						PrefsManager.getInstance(RegisterStep2Activity.this).createLoginSession(response.getPhone(), response.getSessionId());
						List<Config> loginConfigs = new ArrayList<>();
						if (response.getMessage() != null && response.getMessage().getConfig() != null) {
							loginConfigs = response.getMessage().getConfig();
						}
						String linkToWeb_ = "";
						if (loginConfigs != null) {
							// Takes the value of the first config whose key is UserAnalytics, cast
							// to String. With no match, the empty string goes to putUserId.
							for (int i = 0; i < loginConfigs.size(); i++) {
								if (loginConfigs.get(i).getKey().equals("UserAnalytics")) {
									linkToWeb_ = (String) loginConfigs.get(i).getValue();
									break;
								}
							}
						}

						// Taken straight from the logout flag: true routes to step three and false
						// routes to login.
						this.isNew = response.getMessage().logout;

						PrefsManager.getInstance(RegisterStep2Activity.this).putUserId(linkToWeb_);

						// A missing device key becomes an empty string, so both branches below
						// work on a non-null value.
						if (response.getDeviceKey() == null) {
							response.setDeviceKey("");
						}

						String decrypt;
						// When the rsa field is null or empty, the device key is used as it is;
						// otherwise it is decrypted with the private key from KeyUtils.getRSAKey.
						if (response.getRsa() == null || response.getRsa().isEmpty()) {
							decrypt = response.getDeviceKey();
						} else {
							RSAEncryption rsaEncryption = new RSAEncryption();
							rsaEncryption.priv_key = KeyUtils.getRSAKey();
							decrypt = rsaEncryption.Decrypt(response.getDeviceKey());
						}

						// Navigation happens only if storing the seed reports success; otherwise
						// error_update_credentials is shown and the user stays on this screen.
						boolean putSeed = PrefsManager.getInstance(RegisterStep2Activity.this).putSeed(decrypt);

						if (putSeed) {
							showAlertDialogDeleteAccount(null, getString(R.string.register_step2_read_sms_code_correct), () -> {
								Intent intent;
								// Step three receives the phone, the stored seed, the user data,
								// the typed code and the response's error message as button text;
								// login receives only the phone.
								if (this.isNew) {
									intent = new Intent(RegisterStep2Activity.this, RegisterStep3Activity.class);
									intent.putExtra("PhoneNo", phone);
									intent.putExtra("Seed", PrefsManager.getInstance(RegisterStep2Activity.this).getSeed());
									intent.putExtra("UserId", PrefsManager.getInstance(RegisterStep2Activity.this).getDataUser());
									intent.putExtra("SmsCode", codeEt.getText().toString());
									intent.putExtra("TextButton", response.getMessage().getErrorMessage());
								} else {
									intent = new Intent(RegisterStep2Activity.this, LoginActivity.class);
									intent.putExtra("PhoneNo", phone);
								}
								startActivity(intent);
								// Finishing here means back does not return to code entry.
								finish();
							});

						} else {
							showAlertDialog(null, getResources().getString(R.string.error_update_credentials), null);
						}
					} else {
						showAlertDialog("", getResources().getString(R.string.check_sms_error), null);
					}
				} else if (resourceCheckSMSResponse.getState() == ResourceUtil.State.COMPLETED) {
					// The SUCCESS branch never hides progress itself, so the indicator stays until
					// COMPLETED arrives.
					hideProgress();
				}
			}
		});
	}

	private void setLiveDataFirstRegister() {
		repository.getFirstRegisterLiveData().observe(RegisterStep2Activity.this, firstRegisterResponseResourceUtil -> {
			if (firstRegisterResponseResourceUtil != null) {
				if (firstRegisterResponseResourceUtil.getState() == ResourceUtil.State.LOADING) {
					showProgress();
				} else if (firstRegisterResponseResourceUtil.getState() == ResourceUtil.State.ERROR) {
					// A failed register request hides the timer row, but the countdown keeps
					// running and its onFinish still brings back the resend button.
					binding.text2Layout.setVisibility(View.GONE);
					showAlertDialog("", firstRegisterResponseResourceUtil.getMessage(), null);
					hideProgress();
				} else if (firstRegisterResponseResourceUtil.getState() == ResourceUtil.State.COMPLETED) {
					hideProgress();
				}
			}
		});
	}
}
