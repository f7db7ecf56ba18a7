/*
 * Dagger factory that builds the OkHttpClient by handing an EncryptionInterceptor and a
 * PhoneInterceptor, each pulled from its own provider, to the module's provideClient method. The
 * factory holds only the module and the two providers. Each get() therefore fetches both
 * interceptors again and calls the module again.
 */
package com.fenritec.application.dagger;

import com.fenritec.application.dagger.crypto.interceptor.EncryptionInterceptor;
import com.fenritec.application.dagger.crypto.interceptor.PhoneInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModuleSingleton_ProvideClientFactory implements Factory<OkHttpClient> {
  private final NetworkModuleSingleton module;

  private final Provider<EncryptionInterceptor> encryptionInterceptorProvider;

  private final Provider<PhoneInterceptor> phoneInterceptorProvider;

  public NetworkModuleSingleton_ProvideClientFactory(NetworkModuleSingleton module,
      Provider<EncryptionInterceptor> encryptionInterceptorProvider,
      Provider<PhoneInterceptor> phoneInterceptorProvider) {
    this.module = module;
    this.encryptionInterceptorProvider = encryptionInterceptorProvider;
    this.phoneInterceptorProvider = phoneInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the encryption interceptor is requested before
    // the phone interceptor, and both providers run on every call.
    return provideClient(module, encryptionInterceptorProvider.get(), phoneInterceptorProvider.get());
  }

  public static NetworkModuleSingleton_ProvideClientFactory create(NetworkModuleSingleton module,
      Provider<EncryptionInterceptor> encryptionInterceptorProvider,
      Provider<PhoneInterceptor> phoneInterceptorProvider) {
    return new NetworkModuleSingleton_ProvideClientFactory(module, encryptionInterceptorProvider, phoneInterceptorProvider);
  }

  public static OkHttpClient provideClient(NetworkModuleSingleton instance,
      EncryptionInterceptor encryptionInterceptor, PhoneInterceptor phoneInterceptor) {
    // A null client fails fast here with a NullPointerException instead of being passed on to code
    // that injects it.
    return Preconditions.checkNotNull(instance.provideClient(encryptionInterceptor, phoneInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
