/*
 * Provides a shared base for screen fragments: it applies the saved language before views are
 * built, then runs the subclass hooks injectDependencies and setupViews in that order. It keeps
 * the hosting BaseActivity from onAttach and forwards loading and alert calls to it, while owning
 * its own warning dialogs, progress dialog and overlay dialog, each of which onDestroy dismisses
 * if showing. It also builds signed Session objects from the device id and the stored session id
 * and seed, throttles clicks to one per second, hides the keyboard on touches outside text boxes,
 * and logs events to Facebook and Firebase analytics.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenritec.GlobalData;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.Session;
import com.fenritec.application.QrShop;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.warningDialog.WarningDialog;
import com.fenritec.screens.warningDialog.WarningDialogWithCancel;
import com.fenritec.utils.CommonUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.GenerateSignUtil;
import com.fenritec.utils.HideKeyboard;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class BaseFragmentNew extends Fragment {
    private Dialog overlayDialog = null;
    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds; only isValidClick reads or
     * updates it.
     */
    protected long mLastClickTime = 0;
    public View.OnClickListener back_click_listener = null;
    /**
     * Set only when the host is a BaseActivity; while it is null, showAlert, showLoading and
     * hideLoading do nothing.
     */
    private BaseActivity mActivity;
    private Dialog mProgressDialogGif;
    private FirebaseAnalytics appEventFirebase;
    private AppEventsLogger appEventLogger;
    private static final String TAG = "BaseFragmentNew";
    /**
     * Each dialog field keeps its latest instance so the show methods can replace it and onDestroy
     * can dismiss it.
     */
    private WarningDialog warningDialog;
    private WarningDialogWithCancel warningDialogWithCancel;
    private WarningDialogWithCancel warningDialogWithCancel1;

    /**
     * Returns true only when Play services report SUCCESS; any other status, or an exception from
     * the check, yields false.
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        try {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(context);
            if (result == ConnectionResult.SUCCESS) {
                return true;
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
        return false;
    }

    /**
     * Reads the saved language through mActivity, makes it the default Locale and pushes it into
     * this fragment's resources; any failure is swallowed, leaving the current locale in place.
     */
    private void updateLocale() {
        try {
            String language = PrefsManager.getInstance(mActivity).getKeyLanguage();
            Locale locale = new Locale(language);
            Locale.setDefault(locale);

            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.setLocale(locale);
            resources.updateConfiguration(conf, dm);
        } catch (Exception e) {
        }
    }
    /**
     * The secret key comes from the stored session id followed directly by the seed, for example
     * session id abc and seed 123 give abc123 to generateSecretKey; a missing entry is
     * concatenated as the text null.
     */
    protected Session getSessionInstance() {
        String unique_id = QrShop.getDeviceID(getActivity());
        HashMap<String, String> hashMap = PrefsManager.getInstance(getActivity()).getSessionDetails();
        String session_id = hashMap.get(PrefsManager.KEY_SESSION_ID);
        String seed_val = hashMap.get(PrefsManager.KEY_SEED);
        String calcSignature = session_id + seed_val;
        String secret_key = GenerateSignUtil.generateSecretKey(calcSignature);
        return new Session(unique_id, null, session_id, GlobalData._gAppVesion, secret_key);
    }

    /**
     * Same signing as getSessionInstance, but wraps the given config list in a new Message and
     * attaches the data string to the session.
     */
    protected Session getSessionWithMessage(List<Config> configList, String data) {
        String unique_id = QrShop.getDeviceID(getActivity());
        HashMap<String, String> hashMap = PrefsManager.getInstance(getActivity()).getSessionDetails();
        String session_id = hashMap.get(PrefsManager.KEY_SESSION_ID);
        String seed_val = hashMap.get(PrefsManager.KEY_SEED);
        Message message = new Message(false, null, configList);
        String calcSignature = session_id + seed_val;
        String secret_key = GenerateSignUtil.generateSecretKey(calcSignature);
        Session session = new Session(unique_id, message, session_id, GlobalData._gAppVesion, secret_key);
        session.setData(data);
        return session;
    }

    public void hideLoading() {
        try {
            if (mActivity != null) {
                mActivity.hideLoading();
            }
        } catch (Exception e) {
        }
    }


    protected void hideProgress() {
        try {
            if (mProgressDialogGif != null && mProgressDialogGif.isShowing())
                mProgressDialogGif.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Accepts a click only when at least 1000 ms have passed since the last accepted one. With a
     * last accepted click at 5000, a click at 5600 gives 600 and is rejected without moving the
     * mark, so a click at 6000 gives 1000 and is accepted.
     */
    public boolean isValidClick() {
        try {
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
                return false;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            return true;
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
            return false;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Hosts that are not a BaseActivity are not recorded or notified.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mActivity.onFragmentAttached();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Created once per fragment as a non-cancelable panel-themed dialog; it can only be
            // closed in code, and onDestroy dismisses it if showing.
            overlayDialog = new Dialog(getActivity(), android.R.style.Theme_Panel);
            overlayDialog.setCancelable(false);
            overlayDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing every showing dialog here keeps them from outliving the fragment's window.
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
        // The locale is applied before the subclass hooks so views built in setupViews use the
        // updated resources; injectDependencies runs first so setupViews can rely on injected
        // members.
        updateLocale();
        super.onViewCreated(view, savedInstanceState);
        injectDependencies();
        setupViews();
    }

    protected abstract void injectDependencies();

    protected abstract void setupViews();


    public void openActivity(String activity) {

    }

    /**
     * Walks the view tree depth first; every view except an EditText, including containers, gets a
     * listener that hides the soft keyboard on touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (view == null) {
            return;
        }
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                if (getActivity() != null) {
                    HideKeyboard.hideSoftKeyboard(getActivity());
                }
                // Returning false leaves the touch unconsumed, so the view still handles it
                // normally.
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

    public void showAlert(String title, String message, View.OnClickListener no_listener, View.OnClickListener yes_listener, boolean hideCancel) {
        if (mActivity != null)
            mActivity.showAlert(title, message, no_listener, yes_listener, hideCancel);
    }

    /**
     * Dismisses the previously shown warning dialog before creating a new one, so at most one from
     * this method is visible; failures are swallowed.
     */
    protected void showAlertDialog(String title, String message, WarningDialog.OkButtonListener listener) {
        try {
            if (warningDialog != null && warningDialog.isShowing()) {
                warningDialog.dismiss();
            }

            warningDialog = new WarningDialog(getActivity());
            warningDialog.setTitleAndMessage(title, message);
            warningDialog.setOkButtonListener(listener);
            warningDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Uses its own field, separate from the six-argument overload, so one dialog of each kind can
     * be open at once; a second call replaces the first.
     */
    protected void showAlertDialogWithCancel(String title, String message, WarningDialogWithCancel.OkButtonListener2 listener) {
        try {
            if (warningDialogWithCancel != null && warningDialogWithCancel.isShowing()) {
                warningDialogWithCancel.dismiss();
            }

            warningDialogWithCancel = new WarningDialogWithCancel(getActivity());
            warningDialogWithCancel.setTitleAndMessage(title, message);
            warningDialogWithCancel.setOkButtonListener(listener);
            warningDialogWithCancel.show();
        } catch (Exception e) {

        }
    }

    /**
     * Like the shorter overload, but also sets custom button texts and a cancel listener, and is
     * tracked in warningDialogWithCancel1.
     */
    protected void showAlertDialogWithCancel(String title, String message, String positive, String negative, WarningDialogWithCancel.OkButtonListener2 listener, WarningDialogWithCancel.CancelButtonListener cancelButtonListener) {
        try {
            if (warningDialogWithCancel1 != null && warningDialogWithCancel1.isShowing()) {
                warningDialogWithCancel1.dismiss();
            }

            warningDialogWithCancel1 = new WarningDialogWithCancel(getActivity());
            warningDialogWithCancel1.setTitleAndMessage(title, message);
            warningDialogWithCancel1.setOkButtonText(positive);
            warningDialogWithCancel1.setCancelButtonText(negative);
            warningDialogWithCancel1.setOkButtonListener(listener);
            warningDialogWithCancel1.setCancelButtonListener(cancelButtonListener);
            warningDialogWithCancel1.show();
        } catch (Exception e) {

        }
    }

    public void showLoading() {
        try {
            if (mActivity != null) {
                mActivity.showLoading();
            }
        } catch (Exception e) {

        }
    }

    protected void showProgress() {
        try {
            // The earlier gif dialog is dismissed first because the field is about to be
            // overwritten and could no longer be dismissed.
            hideProgress();
            mProgressDialogGif = CommonUtils.showLoadingGifDialog(getActivity());
        } catch (Exception e) {

        }
    }


    /**
     * Both loggers are created lazily from the first context passed in and reused afterwards. A
     * Facebook failure is logged and skipped so Firebase still receives the event, but an
     * exception from the Firebase step reaches the caller.
     */
    @SuppressLint("MissingPermission")
    public void trackEventCampaign(Context context, String event, Bundle bundle) {
        try {
            if (appEventLogger == null) {
                appEventLogger = AppEventsLogger.newLogger(context);
            }
            appEventLogger.logEvent(event, bundle);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
        if (appEventFirebase == null) {
            appEventFirebase = FirebaseAnalytics.getInstance(context);
        }
        appEventFirebase.logEvent(event, bundle);
    }

    /**
     * Same signing as getSessionInstance with no message, plus the given data string set on the
     * session.
     */
    protected Session getSessionInstance(String data) {
        String unique_id = QrShop.getDeviceID(getActivity());
        HashMap<String, String> hashMap = PrefsManager.getInstance(getActivity()).getSessionDetails();
        String session_id = hashMap.get(PrefsManager.KEY_SESSION_ID);
        String seed_val = hashMap.get(PrefsManager.KEY_SEED);
        String calcSignature = session_id + seed_val;
        String secret_key = GenerateSignUtil.generateSecretKey(calcSignature);
        Session session = new Session(unique_id, null, session_id, GlobalData._gAppVesion, secret_key);
        session.setData(data);
        return session;
    }

    /**
     * Same signing as getSessionInstance, carrying the caller's message unchanged.
     */
    protected Session getSessionWithMessage(Message message) {
        String unique_id = QrShop.getDeviceID(getActivity());
        HashMap<String, String> hashMap = PrefsManager.getInstance(getActivity()).getSessionDetails();
        String session_id = hashMap.get(PrefsManager.KEY_SESSION_ID);
        String seed_val = hashMap.get(PrefsManager.KEY_SEED);
        String calcSignature = session_id + seed_val;
        String secret_key = GenerateSignUtil.generateSecretKey(calcSignature);
        return new Session(unique_id, message, session_id, GlobalData._gAppVesion, secret_key);
    }
}
