/*
 * Dagger factory for PhoneInterceptor that holds an Application provider. Each get call resolves
 * that provider and builds a new interceptor, while newInstance builds one from an Application
 * supplied by the caller.
 */
package com.fenritec.application.dagger.crypto.interceptor;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneInterceptor_Factory implements Factory<PhoneInterceptor> {
    private final Provider<Application> applicationProvider;

    public PhoneInterceptor_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static PhoneInterceptor_Factory create(Provider<Application> applicationProvider) {
        return new PhoneInterceptor_Factory(applicationProvider);
    }

    public static PhoneInterceptor newInstance(Application application) {
        return new PhoneInterceptor(application);
    }

    @Override
    public PhoneInterceptor get() {
        return newInstance(applicationProvider.get());
    }
}
