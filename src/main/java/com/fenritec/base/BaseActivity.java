/*
 * Abstract base for the app's screens, gathering shared UI, session and device helpers that
 * subclasses call. Subclasses supply injectDependencies, setupViews and
 * shouldImplementInactivityTimer. Each setContentView variant runs injectDependencies, setupViews
 * and changeStatusBarColor in that order after the content is attached, and logs failures instead
 * of throwing them. Dialogs and progress indicators live in fields, so each show call dismisses
 * the earlier instance of its kind and onDestroy can close whatever is still on screen. Other
 * helpers build signed Session objects from stored preferences, filter card data and publish it
 * into GlobalData, check biometrics, Play services and review availability, and send analytics
 * events.
 */
package com.fenritec.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;
import com.samsung.android.sdk.pass.Spass;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.CardDetailsResponse;
import com.fenritec.api.response.CardListResponse;
import com.fenritec.api.response.CardResponse;
import com.fenritec.application.QrShop;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.warningDialog.WarningDialog;
import com.fenritec.screens.warningDialog.WarningDialogWithCancel;
import com.fenritec.utils.CommonUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.GenerateSignUtil;
import com.fenritec.utils.HideKeyboard;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.CustomDialog;
import com.fenritec.view.dialogs.DialogWithMessageCollect;
import com.fenritec.view.dialogs.PaymentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseActivity extends AppCompatActivity {
    private final static String TAG = "BaseActivity";
    /**
     * Set by the first back press in clickAgainToExitAction and cleared on the main looper 3000 ms
     * later; a second press while it is still true finishes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Timing pattern in milliseconds for the double buzz: start at once, vibrate 500, pause 200,
     * vibrate 500. It serves both as the pre-API-26 pattern and as the VibrationEffect waveform.
     */
    long[] mVibratePatternDouble = new long[]{0, 500, 200, 500};
    /**
     * Single 1000 ms buzz for devices below API 26; newer devices get an equivalent one-shot
     * effect instead.
     */
    long[] mVibratePatternSimple = new long[]{0, 1000};
    /**
     * Filled asynchronously by createReviewManager and stays null until the review-flow request
     * succeeds.
     */
    private ReviewInfo reviewInfo;
    private ReviewManager manager;
    /**
     * Cached in onCreate. Before that it is null, and disableScreen and enableScreen then do
     * nothing.
     */
    private Window window;
    /**
     * Result of the subclass hook, taken once per onCreate.
     */
    private boolean shouldImplementInactivityTimer;
    /**
     * Receiver registered by registerSmsEnrollFilter; onDestroy unregisters the instance held
     * here.
     */
    private BroadcastReceiver mReceivedSMSEnroll;
    private WarningDialog warningDialog;
    /**
     * Two separate slots for the cancel-button dialog. The four-argument showAlertDialogWithCancel
     * uses this one, while the six-argument overload and showAlertDialogSaveCard share the next.
     * One dialog from each slot can therefore be visible at the same time.
     */
    private WarningDialogWithCancel warningDialogWithCancel;
    private WarningDialogWithCancel warningDialogWithCancel1;
    private DialogWithMessageCollect warningDialogWithMessage;
    private CustomDialog dialogCustom;
    private PaymentDialog paymentDialog;
    /**
     * Three independent progress dialogs. mProgressDialog serves showLoading, mProgressDialogGif
     * is shared by showProgress, showProgressBill and showProgressWeb, and mProgressDialogMap
     * serves showProgressMap; hiding one leaves the others alone.
     */
    private Dialog mProgressDialog;
    private Dialog mProgressDialogGif;
    private Dialog mProgressDialogMap;
    /**
     * Analytics loggers are created lazily on the first trackEventCampaign call and dropped in
     * onDestroy.
     */
    private AppEventsLogger appEventLogger;
    private FirebaseAnalytics appEventFirebase;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * The Toast and the flag belong to this activity, but the activity finished on the second
     * press is the one passed in. The reset is posted to the main looper, so a press more than 3
     * seconds after the first starts the cycle again instead of exiting.
     */
    public void clickAgainToExitAction(Activity activity) {
        if (doubleBackToExitPressedOnce) {
            activity.finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getResources().getString(R.string.double_back_to_exit), Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 3000);
    }

    /**
     * Runs only when Play services report SUCCESS; otherwise manager stays null and
     * getReviewManager returns null. The request completes asynchronously, so getReviewInfo can
     * still return null right after this method returns.
     */
    public void createReviewManager() {
        boolean isAvailable = isGooglePlayServicesAvailable();
        if (isAvailable) {
            manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) { // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    // On failure the previous ReviewInfo is kept (null at first) and the exception
                    // is only logged.
                    setReviewInfo(reviewInfo);
                } else {
                    // There was some problem, continue regardless of the result.
                    ExceptionHandler.logD(TAG, task.getException());
                }
            });

        }

    }

    protected void disableScreen() {
        if (window != null) {
            // FLAG_NOT_TOUCHABLE makes the window ignore touch events until enableScreen clears
            // it. Every call here therefore needs a matching enableScreen on all paths, error
            // paths included.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public boolean emailIsValid(String email) {
        String regExpn = "^(?=.{1,64}@)[A-Za-z0-9_-]+(\\.[A-Za-z0-9_-]+)*@[^-][A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(regExpn);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.matches();
    }

    protected void enableScreen() {
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    protected boolean getProgressShown() {
        // Only the GIF dialog counts here; the loading and map dialogs are not checked.
        return mProgressDialogGif != null && mProgressDialogGif.isShowing();
    }

    public ReviewInfo getReviewInfo() {
        return reviewInfo;
    }

    public ReviewManager getReviewManager() {
        return manager;
    }

    protected Session getSessionInstance() {
        String deviceID = QrShop.getDeviceID(this);
        HashMap<String, String> sessionDetails = PrefsManager.getInstance(
                BaseActivity.this).getSessionDetails();
        String session = sessionDetails.get(PrefsManager.KEY_SESSION_ID);
        String seed = sessionDetails.get(PrefsManager.KEY_SEED);
        // All four Session builders read the same stored session ID and seed. The signing key
        // comes from the session ID followed directly by the seed, with no separator. If either
        // entry is absent, string concatenation puts the four letters null in its place. The
        // message argument is null in this variant.
        return new Session(deviceID, null, session, GlobalData._gAppVesion, GenerateSignUtil.generateSecretKey(session + seed));
    }

    protected Session getSessionInstance(String data) {
        String deviceID = QrShop.getDeviceID(this);
        HashMap<String, String> sessionDetails = PrefsManager.getInstance(
                BaseActivity.this).getSessionDetails();
        String session = sessionDetails.get(PrefsManager.KEY_SESSION_ID);
        String seed = sessionDetails.get(PrefsManager.KEY_SEED);
        Session sessionInstance = new Session(deviceID, null, session, GlobalData._gAppVesion, GenerateSignUtil.generateSecretKey(session + seed));
        // Same session fields as the no-argument builder, with the caller's string attached
        // through setData.
        sessionInstance.setData(data);
        return sessionInstance;
    }

    protected Session getSessionWithMessage(Message message) {
        String deviceID = QrShop.getDeviceID(this);
        HashMap<String, String> sessionDetails = PrefsManager.getInstance(
                BaseActivity.this).getSessionDetails();
        String session = sessionDetails.get(PrefsManager.KEY_SESSION_ID);
        String seed = sessionDetails.get(PrefsManager.KEY_SEED);
        // Same fields as getSessionInstance, but it carries the caller's Message instead of null.
        return new Session(deviceID, message, session, GlobalData._gAppVesion, GenerateSignUtil.generateSecretKey(session + seed));
    }

    protected Session getSessionWithMessage(List<Config> configList, String data) {
        String deviceID = QrShop.getDeviceID(this);
        HashMap<String, String> sessionDetails = PrefsManager.getInstance(
                BaseActivity.this).getSessionDetails();
        String session = sessionDetails.get(PrefsManager.KEY_SESSION_ID);
        String seed = sessionDetails.get(PrefsManager.KEY_SEED);
        // Wraps the config list in a new Message built with false and null as its first two
        // arguments, then attaches data as getSessionInstance(String) does.
        Message message = new Message(false, null, configList);
        Session sessionInstance = new Session(deviceID, message, session, GlobalData._gAppVesion, GenerateSignUtil.generateSecretKey(session + seed));
        sessionInstance.setData(data);
        return sessionInstance;
    }

    public String getSslErrorMessage(SslError sslError) {
        String message;
        // Only the primary error is mapped, so an error carrying several codes is described by the
        // one getPrimaryError returns. SSL_INVALID and any unlisted code fall through to the
        // generic invalid-certificate string.
        switch (sslError.getPrimaryError()) {
            case SslError.SSL_UNTRUSTED:
                message = getResources().getString(R.string.certificate_untrusted);
                break;
            case SslError.SSL_EXPIRED:
                message = getResources().getString(R.string.certificate_expired);
                break;
            case SslError.SSL_IDMISMATCH:
                message = getResources().getString(R.string.certificate_hostname_mismatch);
                break;
            case SslError.SSL_NOTYETVALID:
                message = getResources().getString(R.string.certificate_invalid);
                break;
            case SslError.SSL_DATE_INVALID:
                message = getResources().getString(R.string.certificate_date_invalid);
                break;
            default:
                message = getResources().getString(R.string.notification_error_ssl_cert_invalid);
                break;
        }
        return message;
    }

    @NonNull
    public TextWatcher getValidMailWatcher(TextInputLayout emailContainer) {
        return new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Runs on every keystroke, so the error appears as soon as the text stops matching
                // emailIsValid. An empty field also fails the pattern and shows Invalid, while a
                // null sequence clears the error.
                if (s != null && !emailIsValid(s.toString())) {
                    emailContainer.setError("Invalid");
                } else {
                    emailContainer.setError(null);
                }
            }
        };
    }

    public WarningDialog getWarningDialog() {
        return warningDialog;
    }

    /**
     * Subclass hook run by each setContentView variant right after the content is attached and
     * before setupViews, so views exist but are not yet configured.
     */
    protected abstract void injectDependencies();

    public void handleNonSuccessResponse(@Nullable ResourceUtil<?> response) {
        // A null response shows the empty-response alert and leaves any progress dialog as it is.
        if (response == null) {
            showAlertDialog(getString(R.string.error), getString(R.string.response_came_empty_from_server), null);
            return;
        }
        // Error states show the server message and hide the GIF progress, LOADING shows it, and
        // COMPLETED hides it. Any other state passes through the switch with no effect.
        switch (response.getState()) {
            case ERROR:
            case SERVER_ERROR:
                showAlertDialog(getString(R.string.error), response.getMessage(), null);
                hideProgress();
                break;
            case LOADING:
                showProgress();
                break;
            case COMPLETED:
                hideProgress();
                break;
        }
    }

    public void hideLoading() {
        try {
            // Any exception thrown by dismiss is swallowed. The other hide methods follow the same
            // pattern, so they can be called repeatedly or when nothing is shown.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    protected void hideProgress() {
        try {
            if (mProgressDialogGif != null && mProgressDialogGif.isShowing()) {
                mProgressDialogGif.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    protected void hideProgressMap() {
        try {
            if (mProgressDialogMap != null && mProgressDialogMap.isShowing()) {
                mProgressDialogMap.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    protected void hideProgressWeb() {
        try {
            // Acts on the same GIF dialog as hideProgress, so it also closes a dialog opened by
            // showProgress or showProgressBill.
            if (mProgressDialogGif != null && mProgressDialogGif.isShowing()) {
                mProgressDialogGif.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Asks first for strong biometrics, then for weak biometrics. It returns true as soon as either
     * answers BIOMETRIC_SUCCESS; a screen lock alone is not enough.
     */
    public boolean isBiometricAvailable() {
        int canAuthenticate;
        BiometricManager biometricManager = BiometricManager.from(this.getApplicationContext());
        // If the strong check succeeds the method returns at once and the weak check is never
        // made. Any other code, such as none enrolled, lands in default, logs and moves on.
        canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);

        switch (canAuthenticate) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                ExceptionHandler.logD(TAG, "App can authenticate using biometrics.");
                return true;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                ExceptionHandler.logD(TAG, "No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                ExceptionHandler.logD(TAG, "Biometric features are currently unavailable.");
                break;
            default:
                ExceptionHandler.logD(TAG, "Biometric features Default.");
                break;
        }
        // Fall back to weak biometrics before giving up
        canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        switch (canAuthenticate) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                ExceptionHandler.logD(TAG, "App can authenticate using biometrics.");
                return true;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                ExceptionHandler.logD(TAG, "No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                ExceptionHandler.logD(TAG, "Biometric features are currently unavailable.");
                break;
            default:
                ExceptionHandler.logD(TAG, "Biometric features Default.");
                break;
        }
        return false;
    }

    protected boolean isFingerprintSupported() {
        ExceptionHandler.logD(TAG, "isFingerprintSupported():");
        try {
            // The Samsung Pass fallback is tried only when neither biometric class is available
            // and the device reports itself as Samsung. Its answer then replaces the false result.
            boolean isSupported = isBiometricAvailable();
            if (!isSupported) {
                if (SsdkVendorCheck.isSamsungDevice()) {
                    Spass mSpass = new Spass();
                    try {
                        mSpass.initialize(BaseActivity.this.getApplicationContext());
                        boolean isFeatureEnabled = mSpass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT);
                        isSupported = isFeatureEnabled;
                    } catch (SsdkUnsupportedException e) {
                        ExceptionHandler.logD(TAG, e);
                    } catch (UnsupportedOperationException e2) {
                        ExceptionHandler.logD(TAG, e2);
                    }
                }
            }
            return isSupported;
        } catch (Exception e3) {
            ExceptionHandler.logD(TAG, e3);
            ExceptionHandler.logD(TAG, e3.getMessage());
            ExceptionHandler.logD(TAG, "~isFingerprintSupported():");
            return false;
        }
    }

    public boolean isGooglePlayServicesAvailable() {
        try {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            // Only an exact SUCCESS counts. Codes such as update required or services disabled
            // return false, as does any thrown exception.
            if (googleApiAvailability.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                return true;
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The locale is applied before super.onCreate, so resources loaded while the activity is
        // created already use the stored language.
        updateLocale();
        super.onCreate(savedInstanceState);
        try {
            window = this.getWindow();
            // The subclass answer is read once here and is not re-evaluated for the activity's
            // lifetime. A failure is logged and leaves the field false.
            shouldImplementInactivityTimer = shouldImplementInactivityTimer();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from registerSmsEnrollFilter so the local broadcast manager
        // stops holding a reference into this activity.
        if (mReceivedSMSEnroll != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceivedSMSEnroll);
        }
        // Each dialog still on screen is dismissed, because a dialog showing when its activity is
        // destroyed leaks its window. Every dialog dismissed here is also set to null except
        // warningDialog, which keeps its reference.
        Dialog dialog = warningDialog;
        if (dialog != null && dialog.isShowing()) {
            warningDialog.dismiss();
        }

        Dialog dialog1 = warningDialogWithCancel;
        if (dialog1 != null && dialog1.isShowing()) {
            warningDialogWithCancel.dismiss();
            warningDialogWithCancel = null;
        }

        Dialog dialog2 = warningDialogWithCancel1;
        if (dialog2 != null && dialog2.isShowing()) {
            warningDialogWithCancel1.dismiss();
            warningDialogWithCancel1 = null;
        }

        Dialog dialog3 = dialogCustom;
        if (dialog3 != null && dialog3.isShowing()) {
            dialogCustom.dismiss();
            dialogCustom = null;
        }

        // Dropping the loggers makes any later trackEventCampaign create fresh instances.
        if (appEventLogger != null) {
            appEventLogger = null;
        }

        if (appEventFirebase != null) {
            appEventFirebase = null;
        }

        Dialog dialog4 = paymentDialog;
        if (dialog4 != null && dialog4.isShowing()) {
            paymentDialog.dismiss();
            paymentDialog = null;
        }

        if (warningDialogWithMessage != null && warningDialogWithMessage.isShowing()) {
            warningDialogWithMessage.dismiss();
            warningDialogWithMessage = null;
        }

        // The three progress dialogs are closed last; each hide call tolerates a null or hidden
        // dialog.
        hideLoading();
        hideProgress();
        hideProgressMap();
    }

    public void onFragmentAttached() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Called from the receiver in registerSmsEnrollFilter with a non-null code, on the main thread
     * where LocalBroadcastManager delivers. The base class does nothing with it.
     */
    protected void onReceivedSmsEnroll(String code) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rooted-device check runs on every resume, not only on first start, so returning from
        // the background checks the device again.
        QrShop.get(getApplicationContext()).onResumeCheckRootedDevice(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    /**
     * Subclass hook run after injectDependencies and before changeStatusBarColor by each
     * setContentView variant.
     */
    protected abstract void setupViews();

    public void registerSmsEnrollFilter() {
        try {
            // Only the latest receiver is kept in the field, so call this once per activity
            // instance for onDestroy to unregister it.
            mReceivedSMSEnroll = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        // The action and the extra key are plain strings that the sender must
                        // match exactly. An intent without the extra is ignored.
                        String receivedData = intent.getStringExtra("EXTRA_DATA_KEY_RECEIVER");
                        if (receivedData != null) {
                            onReceivedSmsEnroll(receivedData);
                        }
                    } catch (Exception ex) {
                        ExceptionHandler.logD(TAG, ex);
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("RECEIVED_STATUS_MESSAGE");
            // Registered with LocalBroadcastManager, so only broadcasts sent through that manager
            // inside this process reach it.
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceivedSMSEnroll, intentFilter);

            // startSmsRetriever runs asynchronously, and its success and failure callbacks only
            // log. The caller is therefore not told when the retriever fails to start.
            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
            task.addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // Successfully started retriever, expect broadcast intent
                    Log.d(TAG, "registerSmsEnrollFilter: Success Task");
                }
            });

            task.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Failed to start retriever
                    Log.d(TAG, "registerSmsEnrollFilter: Fail Task");
                }
            });
        } catch (Exception e) {
            // Any setup failure, including one after the receiver was registered, is logged
            // without the exception itself.
            Log.d(TAG, "registerSmsEnrollFilter:  Exception");
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        try {
            // Order matters: the layout must exist before injectDependencies and setupViews look
            // up views, and changeStatusBarColor runs last. An exception at any step is logged and
            // the later steps are skipped, leaving the screen partly set up instead of crashing.
            super.setContentView(layoutResID);
            injectDependencies();
            setupViews();
            changeStatusBarColor();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    public void setContentView() {
        try {
            // Runs the same three hooks without inflating anything, for a content view that was
            // already set by other means.
            injectDependencies();
            setupViews();
            changeStatusBarColor();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    public void setContentViewNew(View view) {
        try {
            // Same sequence as setContentView(int), for a view built in code.
            super.setContentView(view);
            injectDependencies();
            setupViews();
            changeStatusBarColor();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Empty by default; subclasses override it to style the status bar once their views are set
     * up.
     */
    protected void changeStatusBarColor() {
    }

    public void setGooglePayAvailable(boolean googlePayAvailable, CardListResponse cardData) {
        if (!googlePayAvailable) {
            if (cardData != null && cardData.cardsResponse != null && !cardData.cardsResponse.isEmpty()) {
                // Iterates over a copy so removing from the original list does not disturb the
                // loop. The labelled break leaves both loops, so only the first group holding a
                // type 8 card is removed. For groups A [3], B [8, 3], C [8], the result is A and
                // C.
                List<CardDetailsResponse> toDelete = new ArrayList<>(cardData.cardsResponse);
                outer:
                for (CardDetailsResponse myCard : toDelete) {
                    if (myCard.getCards() != null && !myCard.getCards().isEmpty()) {
                        for (CardResponse card : myCard.getCards()) {
                            // getCardType is checked for null before the == 8 comparison unboxes
                            // it.
                            if (card.getCardType() != null && card.getCardType() == 8) {
                                cardData.cardsResponse.remove(myCard);
                                break outer;
                            }
                        }
                    }
                }
            }
        }

        if (cardData != null) {
            if (cardData.getPaymentDetails() != null) {
                // Payment settings are stored even when the card list turns out to be empty.
                GlobalData.setCardSettings(cardData.getPaymentDetails());
            }

            if (cardData.cardsResponse != null && !cardData.cardsResponse.isEmpty()) {
                // GlobalData's card list is replaced by a fresh list and refilled with every card
                // from the remaining groups, in group order.
                GlobalData.setCardData(new ArrayList<>());

                for (CardDetailsResponse myCard : cardData.cardsResponse 
                ) {
                    if (myCard.getCards() != null && !myCard.getCards().isEmpty()) {
                        GlobalData.getCardData().addAll(myCard.getCards());

                        for (CardResponse card : myCard.getCards()) {
                            // With the first preference on, a card becomes primary when its type
                            // is 8 or null. With only the second on, it becomes primary when its
                            // type is 3 or null. With neither on, the isPrimary flag from the
                            // response is kept. For example, cards of type 3, null and 8 under the
                            // first preference give false, true, true.
                            if (PrefsManager.getInstance(this).getKeyGooglePrimary()) {
                                card.setPrimary(card.getCardType() == null || card.getCardType() == 8);
                            } else if (PrefsManager.getInstance(this).getKeyRevolutPrimary()) {
                                card.setPrimary(card.getCardType() == null || card.getCardType() == 3);
                            }

                            if (card.isPrimary()) {
                                // Later primary cards overwrite earlier ones, so the last one in
                                // iteration order wins. If no card is primary, primaryCard keeps
                                // whatever it held before this call.
                                GlobalData.primaryCard = card;
                            }
                        }
                    }
                }
                return;
            }
        }

        // Reached when cardData is null or has no groups; both primaryCard and the card list are
        // cleared.
        GlobalData.primaryCard = null;
        GlobalData.setCardData(null);
    }

    public void setReviewInfo(ReviewInfo reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    public void setThumbPicName(String firstNameStr, String lastNameStr, TextView prof_initials, boolean setAgain) {
        String initials = "";

        if (firstNameStr != null && !firstNameStr.trim().isEmpty() && lastNameStr != null && !lastNameStr.trim().isEmpty()) {
            // Initials are the first character of each trimmed name, without any case change. For
            // example, "  anna " and "lee" give "al"; a single usable name gives one letter, and
            // neither gives an empty string.
            initials = firstNameStr.trim().substring(0, 1) + (lastNameStr.trim().charAt(0));
        } else if (firstNameStr != null && !firstNameStr.trim().isEmpty()) {
            initials = "" + firstNameStr.trim().substring(0, 1);
        } else if (lastNameStr != null && !lastNameStr.trim().isEmpty()) {
            initials = "" + lastNameStr.trim().substring(0, 1);
        }

        if (setAgain) {
            // With setAgain, a non-empty result is saved unless it equals the stored value
            // ignoring case, so a stored AL survives a new al and stays on screen. An empty result
            // keeps the stored initials on screen.
            if (!initials.isEmpty() && !initials.equalsIgnoreCase(PrefsManager.getInstance(this).getKeyInitialsName())) {
                PrefsManager.getInstance(this).setKeyInitialsName(initials);
            }
            if (!PrefsManager.getInstance(this).getKeyInitialsName().isEmpty()) {
                prof_initials.setVisibility(View.VISIBLE);
                prof_initials.setText(PrefsManager.getInstance(this).getKeyInitialsName());
            } else {
                prof_initials.setVisibility(View.GONE);
                prof_initials.setText("");
            }
        } else if (!initials.isEmpty()) {
            prof_initials.setVisibility(View.VISIBLE);
            prof_initials.setText(initials);
        } else {
            prof_initials.setVisibility(View.GONE);
            prof_initials.setText("");
        }
    }

    /**
     * Subclass answer, read once in onCreate and cached in the shouldImplementInactivityTimer
     * field.
     */
    protected abstract boolean shouldImplementInactivityTimer();

    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (view != null && !(view instanceof EditText)) {
            // Returning false lets the touch continue to the view's normal handling after the
            // keyboard is hidden. setOnTouchListener replaces any touch listener the view already
            // had, and ViewGroups receive one too.
            view.setOnTouchListener((v, event) -> {
                HideKeyboard.hideSoftKeyboard(BaseActivity.this);
                return false;
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // Recurses into every child, so one call on the root layout covers the whole tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    public void showAlert(String message, String titleSpellCall, View.OnClickListener positiveListener, View.OnClickListener negativeListener, boolean isBoth) {
        try {
            // A dialog left from an earlier call is dismissed before a new one replaces the field.
            // The message string is set as the new dialog's title.
            if (dialogCustom != null && dialogCustom.isShowing()) {
                dialogCustom.dismiss();

            }

            dialogCustom = new CustomDialog(this);
            dialogCustom.setTitle(message);

            dialogCustom.show();
        } catch (Exception ignored) {
        }
    }


    protected void showAlertDialog(String title, String message, WarningDialog.OkButtonListener l) {
        try {
            // Each showAlertDialog variant reuses warningDialog and dismisses any dialog still
            // showing first, so at most one dialog from this family is visible at a time.
            if (warningDialog != null && warningDialog.isShowing()) {
                warningDialog.dismiss();
            }

            // Uses the draggable style; showAlertDialogDeleteAccount uses the non-draggable one.
            warningDialog = new WarningDialog(BaseActivity.this, com.fenritec.R.style.DialogThemeBottomMyAccountDraggable);
            warningDialog.setTitleAndMessage(title, message);
            warningDialog.setOkButtonListener(l);
            warningDialog.show();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    protected void showAlertDialogDeleteAccount(String title, String message, WarningDialog.OkButtonListener l) {
        try {
            if (warningDialog != null && warningDialog.isShowing()) {
                warningDialog.dismiss();
            }

            warningDialog = new WarningDialog(BaseActivity.this, com.fenritec.R.style.DialogThemeBottomMyAccount);
            warningDialog.setTitleAndMessage(title, message);
            warningDialog.setOkButtonListener(l);
            // Neither a back press nor an outside touch closes this dialog, so it closes only
            // through its own controls.
            warningDialog.setCanceledOnTouchOutside(false);
            warningDialog.setCancelable(false);
            warningDialog.show();
        } catch (Exception ignored) {
        }
    }

    protected void showAlertDialogDismiss(String title, String message, WarningDialog.OkButtonListener l, WarningDialog.DismissListener dismissListener) {
        try {
            if (warningDialog != null && warningDialog.isShowing()) {
                warningDialog.dismiss();
            }

            warningDialog = new WarningDialog(BaseActivity.this, com.fenritec.R.style.DialogThemeBottomMyAccountDraggable);
            warningDialog.setTitleAndMessage(title, message);
            warningDialog.setOkButtonListener(l);
            // The dismiss listener is passed to the dialog along with the OK listener.
            warningDialog.setDismissListener(dismissListener);
            warningDialog.show();
        } catch (Exception ignored) {
        }
    }

    protected void showAlertDialogWithCancel(String title, String message, WarningDialogWithCancel.OkButtonListener2 l, WarningDialogWithCancel.CancelButtonListener cL) {
        try {
            // Uses the first cancel-dialog slot, independent of the slot used by the six-argument
            // overload.
            if (warningDialogWithCancel != null && warningDialogWithCancel.isShowing()) {
                warningDialogWithCancel.dismiss();
            }

            warningDialogWithCancel = new WarningDialogWithCancel(BaseActivity.this, com.fenritec.R.style.DialogThemeBottomMyAccountDraggable);
            warningDialogWithCancel.setTitleAndMessage(title, message);
            warningDialogWithCancel.setOkButtonListener(l);
            warningDialogWithCancel.setCancelButtonListener(cL);
            warningDialogWithCancel.show();
        } catch (Exception ignored) {
        }
    }

    protected void showAlertDialogWithCancel(String title, String message, String okButtonText, String cancelButtonText, WarningDialogWithCancel.OkButtonListener2 l, WarningDialogWithCancel.CancelButtonListener cL) {
        try {
            if (warningDialogWithCancel1 != null && warningDialogWithCancel1.isShowing()) {
                warningDialogWithCancel1.dismiss();
            }

            // Sets custom button texts and the non-draggable style, and blocks closing by back
            // press or outside touch.
            warningDialogWithCancel1 = new WarningDialogWithCancel(BaseActivity.this, com.fenritec.R.style.DialogThemeBottomMyAccount);
            warningDialogWithCancel1.setTitleAndMessage(title, message);
            warningDialogWithCancel1.setOkButtonText(okButtonText);
            warningDialogWithCancel1.setCancelButtonText(cancelButtonText);
            warningDialogWithCancel1.setOkButtonListener(l);
            warningDialogWithCancel1.setCanceledOnTouchOutside(false);
            warningDialogWithCancel1.setCancelable(false);
            warningDialogWithCancel1.setCancelButtonListener(cL);
            warningDialogWithCancel1.show();
        } catch (Exception ignored) {
        }
    }

    protected void showAlertDialogSaveCard(String title, String message, String okButtonText, String cancelButtonText, WarningDialogWithCancel.OkButtonListener2 l, WarningDialogWithCancel.CancelButtonListener cL) {
        try {
            if (warningDialogWithCancel1 != null && warningDialogWithCancel1.isShowing()) {
                warningDialogWithCancel1.dismiss();
            }

            warningDialogWithCancel1 = new WarningDialogWithCancel(BaseActivity.this, com.fenritec.R.style.DialogThemeBottomMyAccount);
            warningDialogWithCancel1.setTitleAndMessage(title, message);
            warningDialogWithCancel1.setOkButtonText(okButtonText);
            warningDialogWithCancel1.setCancelButtonText(cancelButtonText);
            warningDialogWithCancel1.setOkButtonListener(l);
            // Same slot and setup as the six-argument showAlertDialogWithCancel, except that a
            // back press or an outside touch may close it.
            warningDialogWithCancel1.setCanceledOnTouchOutside(true);
            warningDialogWithCancel1.setCancelable(true);
            warningDialogWithCancel1.setCancelButtonListener(cL);
            warningDialogWithCancel1.show();
        } catch (Exception ignored) {
        }
    }

    protected void showAlertDialogWithMessage(String message) {
        try {
            if (warningDialogWithMessage != null && warningDialogWithMessage.isShowing()) {
                warningDialogWithMessage.dismiss();
            }

            warningDialogWithMessage = new DialogWithMessageCollect(BaseActivity.this, com.fenritec.R.style.DialogThemeBottomMyAccountDraggable);
            // A null title is passed, so only the message is supplied to the dialog.
            warningDialogWithMessage.setTitleAndMessage(null, message);
            warningDialogWithMessage.show();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    protected void showDialogPayment(String title, String message, String confirm, boolean setAnimationRes, boolean isFrom, PaymentDialog.ActionDialogListener actionDialogListener) {
        try {
            if (paymentDialog != null && paymentDialog.isShowing()) {
                paymentDialog.dismiss();
            }

            paymentDialog = new PaymentDialog(BaseActivity.this);
            // The first button's text always comes from the home_tab string, and the caller's
            // confirm text goes to the second button.
            paymentDialog.setTextData(title, message, getResources().getString(com.fenritec.R.string.home_tab), confirm);
            paymentDialog.setActionListener(actionDialogListener);
            // isFrom decides whether the second button is visible.
            paymentDialog.setButton2Visibility(isFrom);
            paymentDialog.setResourcesAnimations(setAnimationRes);
            paymentDialog.show();
        } catch (Exception ignored) {
        }
    }

    protected void showDialogPayment(String title, String message, String textButton1, String textButton2, boolean setAnimationRes, boolean isFrom, PaymentDialog.ActionDialogListener actionDialogListener) {
        try {
            if (paymentDialog != null && paymentDialog.isShowing()) {
                paymentDialog.dismiss();
            }

            paymentDialog = new PaymentDialog(BaseActivity.this);
            paymentDialog.setTextData(title, message, textButton1, textButton2);
            paymentDialog.setActionListener(actionDialogListener);
            paymentDialog.setResourcesAnimations(setAnimationRes);
            paymentDialog.setButton2Visibility(isFrom);
            paymentDialog.show();
        } catch (Exception ignored) {
        }
    }

    protected void showDialogPayment(boolean isFrom, String title, String message, String textButton1, String textButton2, boolean setAnimationRes, PaymentDialog.ActionDialogListener actionDialogListener) {
        try {
            if (paymentDialog != null && paymentDialog.isShowing()) {
                paymentDialog.dismiss();
            }

            paymentDialog = new PaymentDialog(BaseActivity.this);
            paymentDialog.setTextData(title, message, textButton1, textButton2);
            paymentDialog.setActionListener(actionDialogListener);
            // The leading boolean selects this overload. Here the second button is shown when
            // either setAnimationRes or isFrom is true, whereas the other overloads use isFrom
            // alone.
            paymentDialog.setButton2Visibility(setAnimationRes || isFrom);
            paymentDialog.setResourcesAnimations(setAnimationRes);
            paymentDialog.show();
        } catch (Exception ignored) {
        }
    }

    protected void showDialogPaymentCancelable(String title, String message, String textButton1, String textButton2, boolean setAnimationRes, boolean isFrom, boolean isCancelable, PaymentDialog.ActionDialogListener actionDialogListener) {
        try {
            if (paymentDialog != null && paymentDialog.isShowing()) {
                paymentDialog.dismiss();
            }

            paymentDialog = new PaymentDialog(BaseActivity.this);
            paymentDialog.setTextData(title, message, textButton1, textButton2);
            paymentDialog.setActionListener(actionDialogListener);
            paymentDialog.setResourcesAnimations(setAnimationRes);
            paymentDialog.setButton2Visibility(isFrom);
            // isCancelable controls back-press and outside-touch dismissal together.
            paymentDialog.setCancelable(isCancelable);
            paymentDialog.setCanceledOnTouchOutside(isCancelable);
            paymentDialog.show();
        } catch (Exception ignored) {
        }
    }

    public void showLoading() {
        try {
            // The previous loading dialog is dismissed first. The helper's return value then
            // replaces mProgressDialog, and this method does not call show on it.
            hideLoading();
            mProgressDialog = CommonUtils.showLoadingDialogGifRecharge(this);
        } catch (Exception ignored) {
        }
    }

    protected void showProgress() {
        try {
            // hideProgress runs first, then the cached GIF dialog is reused and shown again, so
            // repeated calls never stack dialogs.
            hideProgress();
            if (mProgressDialogGif == null) {
                mProgressDialogGif = CommonUtils.showLoadingGifDialog(BaseActivity.this);
            }
            mProgressDialogGif.show();
        } catch (Exception ignored) {
        }
    }

    protected void showProgressBill() {
        try {
            // Returns early while the GIF dialog is showing. On first use the dialog comes from
            // the helper and show is not called here; later calls show the cached dialog again.
            if (getProgressShown()) {
                return;
            }
            if (mProgressDialogGif == null) {
                mProgressDialogGif = CommonUtils.showLoadingGifDialog(BaseActivity.this);
            } else {
                mProgressDialogGif.show();
            }
        } catch (Exception ignored) {
        }
    }

    protected void showProgressMap() {
        try {
            // Kept apart from the GIF dialog so map loading can be shown and hidden on its own.
            // First use relies on the helper, and later calls show the cached instance again.
            if (mProgressDialogMap == null) {
                mProgressDialogMap = CommonUtils.showLoadingGifDialog(BaseActivity.this);
            } else {
                mProgressDialogMap.show();
            }
        } catch (Exception ignored) {
        }
    }

    protected void showProgressWeb(int seconds) {
        try {
            if (mProgressDialogGif == null) {
                mProgressDialogGif = CommonUtils.showLoadingGifDialog(BaseActivity.this);
            } else {
                mProgressDialogGif.show();
            }

            // postDelayed reads the value as milliseconds, so 3000 hides the dialog after three
            // seconds. A value of 0 schedules nothing, and the dialog stays until it is hidden
            // elsewhere.
            if (seconds != 0) {
                new Handler(Looper.getMainLooper()).postDelayed(this::hideProgressWeb, seconds);
            }
        } catch (Exception ignored) {
        }
    }

    public void trackEventCampaign(Context context, String key, Bundle parameters) {
        ExceptionHandler.logD(TAG, "trackEventCampaign [" + key + "]");

        //Facebook
        try {
            // Each backend sits in its own try block, so a failure in one does not stop the event
            // reaching the other. Both loggers are created from the given context on first use and
            // reused afterwards.
            if (appEventLogger == null) {
                appEventLogger = AppEventsLogger.newLogger(context);
            }
            appEventLogger.logEvent(key, parameters);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

        //Firebase
        try {
            if (appEventFirebase == null) {
                appEventFirebase = FirebaseAnalytics.getInstance(context);
            }
            appEventFirebase.logEvent(key, parameters);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    public void trackEventCampaign(Context context, Object name, Object amount, Object currency) {
        // Builds the event key from the three values joined by underscores and sends it with an
        // empty parameter bundle; for example, promo, 10 and EUR give promo_10_EUR. A null
        // argument throws here, outside any try block.
        String campaign = name.toString() + "_" + amount.toString() + "_" + currency.toString();
        Bundle bundle = new Bundle();
        trackEventCampaign(context, campaign, bundle);
    }

    public void updateLocale() {
        try {

            // The stored language code becomes a Locale; for example, ro gives Locale ro with no
            // country.
            String languageToLoad = PrefsManager.getInstance(BaseActivity.this).getKeyLanguage(); // your language
            Locale locale = new Locale(languageToLoad);
            // Setting the default and updating both the activity and application resources keeps
            // strings loaded through either context in the same language.
            Locale.setDefault(locale);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.setLocale(locale);
            res.updateConfiguration(conf, dm);

            Resources resAppContext = getApplicationContext().getResources();
            DisplayMetrics dmAppContext = resAppContext.getDisplayMetrics();
            Configuration confAppContext = resAppContext.getConfiguration();
            confAppContext.setLocale(locale);
            resAppContext.updateConfiguration(confAppContext, dmAppContext);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    public void vibratePhoneAtBuy(boolean isDoubleVib) {
        try {
            Vibrator vibratorService = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Returns silently when the service is missing or the device has no vibrator.
            if (vibratorService == null || !vibratorService.hasVibrator()) {
                return;
            }
            if (!isDoubleVib) {
                // API 26 and above use VibrationEffect; older versions use the long-array pattern
                // call. A repeat index of -1 plays the pattern once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibratorService.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibratorService.vibrate(mVibratePatternSimple, -1);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibratorService.vibrate(VibrationEffect.createWaveform(mVibratePatternDouble, -1));
                } else {
                    vibratorService.vibrate(mVibratePatternDouble, -1);
                }
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }
}
