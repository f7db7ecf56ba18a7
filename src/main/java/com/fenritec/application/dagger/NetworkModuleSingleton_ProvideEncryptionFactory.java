/*
 * Dagger factory that yields the EncryptionInterceptor by passing the Application and an
 * EncryptionImpl, both taken from providers, to the module's provideEncryption method. The
 * interceptor it returns is the type that NetworkModuleSingleton_ProvideClientFactory requests for
 * provideClient.
 */
package com.fenritec.application.dagger;

import android.app.Application;

import com.fenritec.application.dagger.crypto.EncryptionImpl;
import com.fenritec.application.dagger.crypto.interceptor.EncryptionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModuleSingleton_ProvideEncryptionFactory implements Factory<EncryptionInterceptor> {
  private final NetworkModuleSingleton module;

  private final Provider<Application> applicationProvider;

  private final Provider<EncryptionImpl> encryptionProvider;

  public NetworkModuleSingleton_ProvideEncryptionFactory(NetworkModuleSingleton module,
      Provider<Application> applicationProvider, Provider<EncryptionImpl> encryptionProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.encryptionProvider = encryptionProvider;
  }

  @Override
  public EncryptionInterceptor get() {
    // The application is resolved before the encryption object, and both are fetched again on each
    // get() because nothing is cached here.
    return provideEncryption(module, applicationProvider.get(), encryptionProvider.get());
  }

  public static NetworkModuleSingleton_ProvideEncryptionFactory create(
      NetworkModuleSingleton module, Provider<Application> applicationProvider,
      Provider<EncryptionImpl> encryptionProvider) {
    return new NetworkModuleSingleton_ProvideEncryptionFactory(module, applicationProvider, encryptionProvider);
  }

  public static EncryptionInterceptor provideEncryption(NetworkModuleSingleton instance,
      Application application, EncryptionImpl encryption) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideEncryption(application, encryption), "Cannot return null from a non-@Nullable @Provides method");
  }
}
