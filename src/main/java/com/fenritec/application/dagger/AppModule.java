package com.fenritec.application.dagger;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the Application instance the component was built with.
 */
@dagger.Module
public class AppModule {

    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }
}
