/*
 * Base class for screens: on attach it records the hosting BaseActivity, and on view creation it
 * applies the saved language, then calls the subclass hooks injectDependencies and setupViews in
 * that order. The session builders read the stored session id and seed from PrefsManager, sign
 * their concatenation with GenerateSignUtil, and pack them with the device id and app version into
 * request objects. The dialog helpers each keep one dialog per field, dismissing the previous one
 * before showing a new one, and onDestroy dismisses them all. Analytics events go to both the
 * Facebook AppEventsLogger and Firebase Analytics through loggers created on first use.
 */
package com.fenritec.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;
import com.samsung.android.sdk.pass.Spass;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.Session;
import com.fenritec.api.request.HistoryRequest;
import com.fenritec.application.QrShop;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.warningDialog.WarningDialog;
import com.fenritec.screens.warningDialog.WarningDialogWithCancel;
import com.fenritec.utils.CommonUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.GenerateSignUtil;
import com.fenritec.utils.HideKeyboard;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.TrackableEvents;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";
    /**
     * Created in onCreate as a non-cancelable panel dialog; this class only dismisses it, in
     * onDestroy.
     */
    private Dialog overlayDialog = null;
    public View.OnClickListener back_click_listener = null;
    /**
     * Holds the elapsedRealtime value of the last accepted click. Starting at 0 lets the first
     * call to isValidClick pass unless the clock reads under 1000 ms.
     */
    protected long mLastClickTime = 0;
    /**
     * Set only in onAttach when the host is a BaseActivity. While it is null, showLoading,
     * hideLoading and showAlert do nothing.
     */
    private BaseActivity mActivity;
    private Dialog mProgressDialogGif;
    private WarningDialog warningDialog;
    private WarningDialogWithCancel warningDialogWithCancel;
    /**
     * Used only by the six-argument showAlertDialogWithCancel, so that overload and the
     * three-argument one never dismiss each other's dialogs.
     */
    private WarningDialogWithCancel warningDialogWithCancel1;
    private AppEventsLogger appEventLogger;
    /**
     * Both loggers stay null until the first trackEventCampaign call and are then reused, keeping
     * the context passed on that first call.
     */
    private FirebaseAnalytics appEventFirebase;

    /**
     * To Check that Google services are available or not?
     *
     * @param context application context
     * @return true or false
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        // A status other than SUCCESS, or any exception from the check, leaves the result false.
        boolean isGooglePlay = false;
        try {
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (ConnectionResult.SUCCESS == status) {
                isGooglePlay = true;
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
        return isGooglePlay;
    }

    /**
     * Called from onViewCreated just before setupViews, so injected objects are ready when views
     * are set up.
     */
    protected abstract void injectDependencies();

    /**
     * Sets the saved language code as the JVM default locale and writes it into both this
     * fragment's resources and the application resources, so text resolved through either context
     * uses it. Any exception, such as one from a null mActivity, is logged and ends the update at
     * the step that threw.
     */
    private void updateLocale() {
        try {
            String lang = PrefsManager.getInstance(mActivity).getKeyLanguage();
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);

            confFontSize(config, dm);

            resources.updateConfiguration(config, dm);
            Resources appResource = mActivity.getApplicationContext().getResources();
            DisplayMetrics appDisplayMetrics = appResource.getDisplayMetrics();
            Configuration appConfiguration = appResource.getConfiguration();
            appConfiguration.setLocale(locale);
            confFontSize(appConfiguration, appDisplayMetrics);
            appResource.updateConfiguration(appConfiguration, appDisplayMetrics);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    private void confFontSize(Configuration config, DisplayMetrics dm) {
    }

    /**
     * Signs the session id concatenated with the seed. For example, id "abc" and seed "xyz" sign
     * "abcxyz". If either key is missing from the map, Java concatenation inserts the text "null",
     * so id "abc" with no seed signs "abcnull".
     */
    protected Session getSessionInstance() {
        String deviceID = QrShop.getDeviceID(getActivity());

        HashMap<String, String> userDetails = PrefsManager.getInstance(getActivity()).getSessionDetails();
        String keySessionId = userDetails.get(PrefsManager.KEY_SESSION_ID);
        String keySeed = userDetails.get(PrefsManager.KEY_SEED);

        // Passes no message; this builder is for requests that carry only identity and signature.
        return new Session(deviceID,
                null,
                keySessionId, GlobalData._gAppVesion,
                GenerateSignUtil.generateSecretKey(keySessionId + keySeed));
    }

    /**
     * Uses the same identity and signature as getSessionInstance, plus the page number the caller
     * wants from the history list.
     */
    protected HistoryRequest getSessionInstanceHistory(int newPage) {
        String deviceID = QrShop.getDeviceID(getActivity());

        HashMap<String, String> userDetails = PrefsManager.getInstance(getActivity()).getSessionDetails();
        String keySessionId = userDetails.get(PrefsManager.KEY_SESSION_ID);
        String keySeed = userDetails.get(PrefsManager.KEY_SEED);

        return new HistoryRequest(deviceID,
                keySessionId, GlobalData._gAppVesion,
                GenerateSignUtil.generateSecretKey(keySessionId + keySeed), newPage);
    }


    protected Session getSessionWithMessage(List<Config> configs, String data) {
        String deviceID = QrShop.getDeviceID(getActivity());

        HashMap<String, String> userDetails = PrefsManager.getInstance(getActivity()).getSessionDetails();
        String keySessionId = userDetails.get(PrefsManager.KEY_SESSION_ID);
        String keySeed = userDetails.get(PrefsManager.KEY_SEED);

        // Wraps the configs in a Message built with false and a null second argument. The data
        // string is then set on the finished session.
        Message message = new Message(false, null, configs);
        Session session = new Session(deviceID,
                message,
                keySessionId, GlobalData._gAppVesion,
                GenerateSignUtil.generateSecretKey(keySessionId + keySeed));
        session.setData(data);
        return session;
    }
    /**
     * Same as the no-argument getSessionInstance, but attaches a data string after construction.
     */
    protected Session getSessionInstance(String data) {
        String deviceID = QrShop.getDeviceID(getActivity());

        HashMap<String, String> userDetails = PrefsManager.getInstance(getActivity()).getSessionDetails();
        String keySessionId = userDetails.get(PrefsManager.KEY_SESSION_ID);
        String keySeed = userDetails.get(PrefsManager.KEY_SEED);

        Session session = new Session(deviceID,
                null,
                keySessionId,
                GlobalData._gAppVesion,
                GenerateSignUtil.generateSecretKey(keySessionId + keySeed));
        session.setData(data);
        return session;
    }

    /**
     * A null resource shows a fixed error dialog. LOADING shows the spinner and COMPLETED hides
     * it. SERVER_ERROR and ERROR share one branch that shows the resource's message and then hides
     * the spinner. Any state not listed leaves the screen unchanged.
     */
    public void handleNonSuccessResponse(@Nullable ResourceUtil<?> resource) {
        if (null == resource) {
            showAlertDialog(getString(R.string.error), getString(R.string.response_came_empty_from_server), null);
            return;
        }

        switch (resource.getState()) {
            case LOADING:
                showProgress();
                break;
            case COMPLETED:
                hideProgress();
                break;
            case SERVER_ERROR:
            case ERROR:
                showAlertDialog(getString(R.string.error), resource.getMessage(), null);
                hideProgress();
        }
    }

    public void openActivity(String screenName) {
    }

    /**
     * Like getSessionInstance, but carries a Message the caller has already built.
     */
    protected Session getSessionWithMessage(Message message) {
        String deviceID = QrShop.getDeviceID(getActivity());

        HashMap<String, String> userDetails = PrefsManager.getInstance(getActivity()).getSessionDetails();
        String keySessionId = userDetails.get(PrefsManager.KEY_SESSION_ID);
        String keySeed = userDetails.get(PrefsManager.KEY_SEED);

        return new Session(deviceID,
                message,
                keySessionId,
                GlobalData._gAppVesion,
                GenerateSignUtil.generateSecretKey(keySessionId + keySeed));
    }

    /**
     * Delegates to the host activity's loading indicator, separate from this fragment's own
     * mProgressDialogGif.
     */
    public void hideLoading() {
        try {
            if (mActivity != null)
                mActivity.hideLoading();
        } catch (Exception ignored) {
        }
    }


    /**
     * First asks for strong biometrics or device credential, and returns true on success.
     * Otherwise it logs and tries weak biometrics or device credential. It returns false only when
     * both checks fail. Codes not listed in the first switch, such as none enrolled, fall through
     * without a log.
     */
    public boolean isBiometricAvailable() {
        BiometricManager biometricManager = BiometricManager.from(requireContext());
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                ExceptionHandler.logD(TAG, "App can authenticate using biometrics.");
                return true;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                ExceptionHandler.logD(TAG, "No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                ExceptionHandler.logD(TAG, "Biometric features are currently unavailable.");
                break;
        }
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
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

    /**
     * Checks weak biometrics alone, without device credential. When that fails on a Samsung
     * device, it falls back to the Spass feature check with argument 0, and an Spass
     * initialisation failure keeps the result false. The outer catch turns any other exception
     * into false, for example requireContext throwing while the fragment is detached.
     */
    @SuppressLint("MissingPermission")
    protected boolean isFingerprintSupported() {
        try {
            boolean isFingerprintSupported = BiometricManager.from(requireContext())
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
            if (!isFingerprintSupported && SsdkVendorCheck.isSamsungDevice()) {
                Spass mSpass = new Spass();
                try {
                    mSpass.initialize(getContext());
                    isFingerprintSupported = mSpass.isFeatureEnabled(0);
                } catch (SsdkUnsupportedException | UnsupportedOperationException e) {
                    ExceptionHandler.logD(TAG, e);
                }
            }

            return isFingerprintSupported;
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
            return false;
        }
    }

    /**
     * Dismisses only a dialog that is showing. The reference is kept and is replaced by the next
     * showProgress.
     */
    protected void hideProgress() {
        try {
            if (mProgressDialogGif != null && mProgressDialogGif.isShowing()) {
                mProgressDialogGif.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    protected abstract void setupViews();

    protected void showProgress() {
        try {
            // Hides any current dialog first, so repeated LOADING states do not stack spinners.
            hideProgress();
            mProgressDialogGif = CommonUtils.showLoadingGifDialog(getActivity());
        } catch (Exception ignored) {

        }
    }

    protected boolean checkForInternetConnection() {
        return true;
    }

    /**
     * Replaces any visible alert with a new one in the draggable bottom style. okListener may be
     * null, as handleNonSuccessResponse passes.
     */
    protected void showAlertDialog(String title, String message, WarningDialog.OkButtonListener okListener) {
        try {
            if (warningDialog != null && warningDialog.isShowing()) {
                warningDialog.dismiss();
            }
            warningDialog = new WarningDialog(getActivity(), R.style.DialogThemeBottomMyAccountDraggable);
            warningDialog.setTitleAndMessage(title, message);
            warningDialog.setOkButtonListener(okListener);
            warningDialog.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Three-argument variant that keeps the dialog's default button texts and has no cancel
     * listener; it shares the warningDialogWithCancel field.
     */
    protected void showAlertDialogWithCancel(String title, String message, WarningDialogWithCancel.OkButtonListener2 okListener2) {
        try {
            if (warningDialogWithCancel != null && warningDialogWithCancel.isShowing()) {
                warningDialogWithCancel.dismiss();
            }
            warningDialogWithCancel = new WarningDialogWithCancel(getActivity(), R.style.DialogThemeBottomMyAccountDraggable);
            warningDialogWithCancel.setTitleAndMessage(title, message);
            warningDialogWithCancel.setOkButtonListener(okListener2);
            warningDialogWithCancel.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Six-argument variant that sets custom OK and cancel texts and listeners. It uses the
     * non-draggable DialogThemeBottomMyAccount style and its own field.
     */
    protected void showAlertDialogWithCancel(String title, String message, String OkText, String cancelText, WarningDialogWithCancel.OkButtonListener2 okListener2, WarningDialogWithCancel.CancelButtonListener cancelButtonListener) {

        try {
            if (warningDialogWithCancel1 != null && warningDialogWithCancel1.isShowing()) {
                warningDialogWithCancel1.dismiss();
            }

            warningDialogWithCancel1 = new WarningDialogWithCancel(getActivity(), R.style.DialogThemeBottomMyAccount);
            warningDialogWithCancel1.setTitleAndMessage(title, message);
            warningDialogWithCancel1.setOkButtonText(OkText);
            warningDialogWithCancel1.setCancelButtonText(cancelText);
            warningDialogWithCancel1.setOkButtonListener(okListener2);
            warningDialogWithCancel1.setCancelButtonListener(cancelButtonListener);
            warningDialogWithCancel1.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a BaseActivity host is stored and told through onFragmentAttached. Any other host
        // leaves mActivity null.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            mActivity = activity;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so getActivity() here returns the host used for
        // the overlay dialog.
        overlayDialog = new Dialog(getActivity(), android.R.style.Theme_Panel);
        overlayDialog.setCancelable(false);
        overlayDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Dismisses every dialog this class may have shown, then clears the host's loading indicator
     * and the local spinner, so none stays on screen after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (overlayDialog != null && overlayDialog.isShowing()) {
            overlayDialog.dismiss();
        }

        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
        }

        if (warningDialogWithCancel != null && warningDialogWithCancel.isShowing()) {
            warningDialogWithCancel.dismiss();
        }
        if (warningDialogWithCancel1 != null && warningDialogWithCancel1.isShowing()) {
            warningDialogWithCancel1.dismiss();
        }
        hideLoading();
        hideProgress();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs before setupViews so any text that setupViews resolves uses the saved language.
        // injectDependencies also runs before setupViews so views can use injected objects.
        updateLocale();
        super.onViewCreated(view, savedInstanceState);
        injectDependencies();
        setupViews();
    }

    /**
     * Shows the stored initials when they are non-empty. An empty value hides the view with GONE
     * and clears its text.
     */
    public void setThumbPicName(@NonNull TextView thumbPic) {
        if (!PrefsManager.getInstance(getContext()).getKeyInitialsName().isEmpty()) {
            thumbPic.setVisibility(View.VISIBLE);
            thumbPic.setText(PrefsManager.getInstance(getContext()).getKeyInitialsName());
        } else {
            thumbPic.setVisibility(View.GONE);
            thumbPic.setText("");
        }
    }

    /**
     * Walks the view tree recursively. Each non-EditText view, ViewGroups included, gets a touch
     * listener that hides the soft keyboard; this replaces any touch listener already set on that
     * view. The listener returns false, so the touch still reaches the view's normal handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view) {

        if (view == null)
            return;
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                if (getActivity() != null)
                    HideKeyboard.hideSoftKeyboard(getActivity());

                return false;
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }

    }

    /**
     * No-op while there is no BaseActivity host.
     */
    public void showLoading() {
        try {
            if (mActivity != null) {
                mActivity.showLoading();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Passes straight through to the host's alert, and does nothing without one.
     */
    public void showAlert(String title, String msg, View.OnClickListener leftListener, View.OnClickListener rightListener, boolean isCancellable) {
        if (null != mActivity) {
            mActivity.showAlert(title, msg, leftListener, rightListener, isCancellable);
        }
    }

    /**
     * Accepts a click only if 1000 ms have passed since the last accepted one. For example, after
     * acceptance at 5000 ms, a call at 5600 returns false and keeps the stored 5000, and a call at
     * 6100 returns true and stores 6100. Rejected calls never move the window.
     */
    public boolean isValidClick() {
        boolean validClick = false;
        try {
            long currentTime = SystemClock.elapsedRealtime();
            if ((currentTime - mLastClickTime) < 1000) {
                return false;
            }
            mLastClickTime = currentTime;
            validClick = true;
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
        return validClick;
    }

    public void trackEventCampaign(Context context, Object type, Object action, Object page) {
        // Joins the three values' toString() with underscores, so A, B and C give "A_B_C". A null
        // argument throws NullPointerException.
        String trackName = type.toString() + "_" + action.toString() + "_" + page.toString();
        trackEventCampaign(context, trackName, new Bundle());
    }

    public void trackEventCampaignWithFile(Context context, Object type, TrackableEvents.EventAction action, String page) {

        // This default stays when page cannot be parsed.
        String fileName = "subject didn't had a path with it";
        try {
            // Takes the text between the last '/' and the last '.'. "docs/guide.pdf" gives
            // "guide", and "guide.pdf" gives "guide" because lastIndexOf returns -1 and the start
            // becomes 0. A page with no '.', a '.' before the last '/', or a null page makes
            // substring throw, which keeps the default.
            fileName = page.substring(page.lastIndexOf("/") + 1, page.lastIndexOf("."));
        } catch (Exception ignore) {
        }
        String trackName = type.toString() + "_" + action.toString() + "_" + fileName;
        trackEventCampaign(context, trackName, new Bundle());
    }

    /**
     * Logs the event name, then sends the same name and bundle to both loggers, creating each on
     * first use. The Facebook call sits inside the try and its failures are logged. The Firebase
     * call is outside it, so an exception there reaches the caller.
     */
    public void trackEventCampaign(Context context, String eventName, Bundle data) {
        ExceptionHandler.logD(TAG, "trackEventCampaign [" + eventName + "]");
        try {
            if (null == appEventLogger) {
                appEventLogger = AppEventsLogger.newLogger(context);
            }
            appEventLogger.logEvent(eventName, data);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

        if (null == appEventFirebase) {
            appEventFirebase = FirebaseAnalytics.getInstance(context);
        }
        appEventFirebase.logEvent(eventName, data);
    }
}
