/*
 * Tracks whether any of the app's activities is in the foreground, tells registered listeners when
 * the app moves between foreground and background, and logs the user out when an activity resumes
 * more than a minute after the last pause. Each pause posts a delayed check on the main looper. A
 * resume within CHECK_DELAY cancels that check, so moving between the app's own activities does
 * not count as going to background. The foreground and paused flags and the static timestamps are
 * shared by the pause and resume callbacks. getInstance(Application) must run before the
 * no-argument getInstance.
 */
package com.fenritec.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.screens.register.step1.RegisterStep1Activity;
import com.fenritec.screens.register.step2.RegisterStep2Activity;
import com.fenritec.screens.register.step3.RegisterStep3Activity;
import com.fenritec.utils.ExceptionHandler;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Foreground implements Application.ActivityLifecycleCallbacks {
    /**
     * Milliseconds between a pause and the background check; a resume inside this window cancels
     * the check.
     */
    public static final long CHECK_DELAY = 500;
    public static final String TAG = Foreground.class.getName();
    public static Date _lastForegroundTime = new Date();
    /**
     * Reset on every pause, not only when the background check fires, so a plain switch between
     * two activities also moves it.
     */
    public static Date _lastBackgroundTime = new Date();
    private static Foreground instance;
    private static Application app = null;
    /**
     * foreground starts false, so the first resume counts as a return from background and notifies
     * listeners.
     */
    private boolean foreground = false, paused = true;
    /**
     * Bound to the main looper, so the delayed check runs on the thread that delivers the
     * lifecycle callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lets a listener add or remove itself while a notification loop is iterating.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The last posted check, kept so that the next pause or resume can cancel it.
     */
    private Runnable check;

    /**
     * The first call creates the instance, registers it for lifecycle callbacks and stores app.
     * Later calls ignore the argument and return the same instance.
     */
    public static Foreground getInstance(Application app) {
        if (instance == null) {
            instance = new Foreground();
            app.registerActivityLifecycleCallbacks(instance);
            Foreground.app = app;
        }
        return instance;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public boolean isBackground() {
        return !foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    /**
     * True when fewer than 60 000 ms have passed since the last pause. Example: pause at t and
     * resume at t+45 s gives 45 000 < 60 000, so true; resume at t+90 s gives 90 000, so false.
     */
    public boolean isJustReturnFromBackground() {
        Date currentTime = new Date();
        return currentTime.getTime() - _lastBackgroundTime.getTime() < (1000 * 60);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        paused = true;
        _lastBackgroundTime = new Date();
        if (check != null) handler.removeCallbacks(check);
        // Any earlier pending check is removed first, so at most one is queued. After CHECK_DELAY
        // it switches to background only if still foreground and no resume has cleared paused.
        handler.postDelayed(check = () -> {
            if (foreground && paused) {
                foreground = false;
                Log.i(TAG, "went background");
                for (Listener l : listeners) {
                    // Each listener is guarded, so one that throws does not stop the rest from
                    // being notified.
                    try {
                        l.onBecameBackground();
                    } catch (Exception exc) {
                        Log.e(TAG, "Listener threw exception!", exc);
                    }
                }
            } else Log.i(TAG, "still foreground");
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        paused = false;
        // Read before foreground is set, so the code below knows whether this resume ends a
        // background period.
        boolean wasBackground = !foreground;
        foreground = true;
        // Logs out when more than a minute has passed since the most recent pause of any activity
        // and a user is logged in.
        if (!isJustReturnFromBackground() && PrefsManager.getInstance(app.getBaseContext()).isUserLoggedIn()) {
            PrefsManager.getInstance(app.getBaseContext()).logoutUser();
            // Login and registration screens get no redirect; on them the user is logged out but
            // stays on the current screen.
            if (!(activity instanceof LoginActivity)) {
                if (!(activity instanceof RegisterStep3Activity)) {
                    if (!(activity instanceof RegisterStep2Activity)) {
                        if (!(activity instanceof RegisterStep1Activity)) {
                            try {
                                Intent i = new Intent(activity, LoginActivity.class);
                                // Marks the login screen as opened because of this timeout.
                                i.putExtra("LOGIN_FROM_BACKGROUND", true);
                                activity.startActivity(i);
                            } catch (Exception e) {
                                ExceptionHandler.logD(TAG, e);
                            }
                        }
                    }
                }
            }
        }
        _lastForegroundTime = new Date();
        // Cancels the pending background check, so a pause followed by a resume within 500 ms
        // never reports background.
        if (check != null) handler.removeCallbacks(check);
        if (wasBackground) {
            ExceptionHandler.logD(TAG, "went foreground");
            for (Listener l : listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception exc) {
                    ExceptionHandler.logD(TAG, exc);
                }
            }
        } else ExceptionHandler.logD(TAG, "still foreground");
    }


    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    /**
     * Throws until getInstance(Application) has created the instance.
     */
    public static Foreground getInstance() {
        if (instance == null)
            throw new IllegalStateException("Foreground is not initialised - invoke " +
                    "at least once with parameterised init/get");
        return instance;
    }
}
