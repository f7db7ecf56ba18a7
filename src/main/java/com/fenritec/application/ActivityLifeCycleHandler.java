package com.fenritec.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Counts the started activities and tells its listener when the count drops to zero, that is when
 * the whole app leaves the screen. A stop caused by a configuration change (rotation) does not
 * count as leaving.
 */
public class ActivityLifeCycleHandler implements Application.ActivityLifecycleCallbacks {

    public interface OnAppBackgroundListener {
        void onAppWentToBackground();
    }

    private final OnAppBackgroundListener listener;
    private int startedActivities = 0;

    public ActivityLifeCycleHandler(OnAppBackgroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0 && !activity.isChangingConfigurations() && listener != null) {
            listener.onAppWentToBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
