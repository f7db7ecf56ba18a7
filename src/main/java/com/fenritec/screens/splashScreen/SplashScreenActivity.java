/*
 * Shows a splash image for a fixed delay, then routes the user onward. setupViews picks the next
 * saved commercial image in rotation, loads it with Picasso, records a view for partner
 * commercials, and posts goToNextScreen on the main looper; onDestroy removes that callback so a
 * destroyed activity does not navigate. goToNextScreen first logs out any logged-in user, then
 * sends new or incomplete users to onboarding or registration and everyone else to login, relying
 * on the injected intentStarter.
 */
package com.fenritec.screens.splashScreen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.fenritec.api.model.CommercialModel;
import com.fenritec.api.model.CommercialsViewed;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivitySplashBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.PartnersReportingUtils;
import com.fenritec.utils.TrackableEvents;
import com.fenritec.utils.ViewUtils;

import java.util.List;

import javax.inject.Inject;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends BaseActivity {

    public static final String TAG = "SplashScreenActivity";

    /**
     * Max time for the splash screen
     */
    private static final long SPLASH_SCREEN_DURATION = 3000;
    private ActivitySplashBinding binding;

    private Handler switchScreenHandler;
    private Runnable myRunnable;

    @Inject
    IntentStarter intentStarter;

    private void goToNextScreen() {

        // Every pass through this screen ends a saved session, so a returning user must sign in
        // again.
        if (PrefsManager.getInstance(this).isUserLoggedIn()) {
            PrefsManager.getInstance(this).logoutUser();
        }

        // Any one of first launch, an empty seed or an empty editable phone selects the new-user
        // path; login opens only when none holds. isEmpty is called directly on both strings.
        if (PrefsManager.getInstance(this).isFirstLaunch() || PrefsManager.getInstance(this).getSeed().isEmpty() || PrefsManager.getInstance(this).getKeyPhoneEditable().isEmpty()) {
            // The onboarding branch does not call finish, so the splash stays below it, unlike the
            // register and login branches.
            if (PrefsManager.getInstance(this).isOnBoarding()) {
                goToOnBoardingScreen();
            } else {
                intentStarter.gotoRegisterActivity(this, false);
                finish();
            }
        } else {
            intentStarter.gotoLoginActivity(this, false);
            finish();
        }
    }

    private void goToOnBoardingScreen() {
        intentStarter.goToOnBoardingDemo(this);
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    protected void injectDependencies() {
        // Builds a fresh component from the application's AppComponent and fills intentStarter.
        DaggerSplashScreenComponent.builder().
                appComponent(QrShop.get(this).getAppComponent()).
                build().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            binding = ActivitySplashBinding.inflate(getLayoutInflater());
            setContentViewNew(binding.getRoot());
            // A launcher start into a task where this is not the root finishes at once, so the
            // flow is not restarted on top of screens already open.
            if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
                finish();
            }
        } catch (Exception ex) {
            // Creation errors are logged and swallowed.
            ExceptionHandler.logD(TAG, ex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are null if setupViews never ran; removing the callback stops goToNextScreen from
        // firing after the activity is gone.
        if (switchScreenHandler != null && myRunnable != null) {
            switchScreenHandler.removeCallbacks(myRunnable);
        }
    }

    @Override
    protected void setupViews() {
        switchScreenHandler = new Handler(Looper.getMainLooper());

        PrefsManager prefs = PrefsManager.getInstance(this);
        try {
            // Show a different image on each view
            int imageIndex = prefs.getSplashScreenImageIndex();
            List<CommercialModel> list = prefs.getSplashImages();
            CommercialModel model = null;
            if (list != null && !list.isEmpty()) {
                // A stored index past the end wraps to 0; the next index is saved before the pick,
                // so with three images the shown items cycle 0, 1, 2, then stored 3 wraps back to
                // 0.
                if (imageIndex >= list.size()) {
                    imageIndex = 0;
                }
                prefs.setSplashScreenImageIndex(imageIndex + 1);
                ExceptionHandler.logD(TAG, "current image index [" + imageIndex + "]");
                model = list.get(imageIndex);
            }
            // With an empty list or no picture URL, nothing is loaded or reported, but the delayed
            // navigation still runs.
            if (model != null && model.getCommercialPictureUrl() != null && !model.getCommercialPictureUrl().isEmpty()) {
                int screenWidth = ViewUtils.getScreenWidth(this);
                // Falls back to 800 pixels when the width comes back as zero or negative, so
                // resize gets a positive width.
                if (screenWidth <= 0) {
                    screenWidth = 800;
                }
                try {
                    // Height 0 keeps the aspect ratio from the width, and onlyScaleDown leaves
                    // smaller images at their own size; load failures reach onError and are only
                    // logged.
                    Picasso.get().
                            load(model.getCommercialPictureUrl()).
                            resize(screenWidth, 0).
                            onlyScaleDown().
                            into(binding.welcomeScreen, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    // no-op
                                }

                                @Override
                                public void onError(Exception ex) {
                                    ExceptionHandler.logD(TAG, ex);
                                }
                            });

                    // A view is recorded only with a partner id above 1 and a commercial id;
                    // loading is asynchronous, so the view counts even if the image later fails.
                    if (model.getCommercialPartnerId() != null && model.getCommercialPartnerId() > 1 && model.getCommercialId() != null) {
                        // Store the view of a partner's commercial
                        CommercialsViewed commercialsViewed = new CommercialsViewed();
                        commercialsViewed.setActionCount(1);
                        commercialsViewed.setCommercialId(model.getCommercialId());
                        commercialsViewed.setActionType(TrackableEvents.EventAction.VIEW.toString());
                        PrefsManager.getInstance(this).setKeySplashImagesViewed(commercialsViewed);
                        // Send the view report to the partners
                        PartnersReportingUtils.sendEventToPartners(model.getCommercialViewUrl());
                    }
                } catch (Exception ex) {
                    ExceptionHandler.logD(TAG, ex);
                }
            }
        } catch (Exception ex) {
            // Preference errors leave the splash without an image but do not stop navigation.
            ExceptionHandler.logD(TAG, ex.getMessage());
        }

        // --- pt a forta returnarea valorii pt device id...
        QrShop.getDeviceID(this);

        // dupa 3 secunde, orice s-ar fi incarcat, treci la urmatorul ecran...
        myRunnable = this::goToNextScreen;
        // Fires after SPLASH_SCREEN_DURATION milliseconds whether or not the image finished
        // loading.
        switchScreenHandler.postDelayed(myRunnable, SPLASH_SCREEN_DURATION);
    }
}
