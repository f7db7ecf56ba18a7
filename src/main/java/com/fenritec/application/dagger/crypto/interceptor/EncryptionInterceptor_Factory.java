/*
 * Dagger factory for EncryptionInterceptor that holds one provider for the crypto strategy and one
 * for the Application. get asks each provider for a value on every call and passes them to the
 * constructor in that order; newInstance builds an interceptor directly from values supplied by
 * the caller.
 */
package com.fenritec.application.dagger.crypto.interceptor;

import android.app.Application;

import com.fenritec.application.dagger.crypto.CryptoStrategy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptionInterceptor_Factory implements Factory<EncryptionInterceptor> {
    private final Provider<CryptoStrategy> mEncryptionStrategyProvider;

    private final Provider<Application> applicationProvider;

    public EncryptionInterceptor_Factory(Provider<CryptoStrategy> mEncryptionStrategyProvider,
                                         Provider<Application> applicationProvider) {
        this.mEncryptionStrategyProvider = mEncryptionStrategyProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static EncryptionInterceptor_Factory create(
            Provider<CryptoStrategy> mEncryptionStrategyProvider,
            Provider<Application> applicationProvider) {
        return new EncryptionInterceptor_Factory(mEncryptionStrategyProvider, applicationProvider);
    }

    public static EncryptionInterceptor newInstance(
            CryptoStrategy encryptionStrategy, Application application) {
        return new EncryptionInterceptor(encryptionStrategy, application);
    }

    @Override
    public EncryptionInterceptor get() {
        return newInstance(mEncryptionStrategyProvider.get(), applicationProvider.get());
    }
}
