/*
 * Dagger factory that supplies a QRShopApiServiceSc by taking a Retrofit from its provider and
 * passing it to the module's provideApiServiceSc method. The factory keeps no instance of its own,
 * so each get() resolves the Retrofit again and runs the module method once more.
 */
package com.fenritec.application.dagger;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModuleSingleton_ProvideApiServiceScFactory implements Factory<QRShopApiServiceSc> {
  private final NetworkModuleSingleton module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModuleSingleton_ProvideApiServiceScFactory(NetworkModuleSingleton module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QRShopApiServiceSc get() {
    return provideApiServiceSc(module, retrofitProvider.get());
  }

  public static NetworkModuleSingleton_ProvideApiServiceScFactory create(
      NetworkModuleSingleton module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModuleSingleton_ProvideApiServiceScFactory(module, retrofitProvider);
  }

  public static QRShopApiServiceSc provideApiServiceSc(NetworkModuleSingleton instance,
      Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException carrying this message, so it is
    // never injected.
    return Preconditions.checkNotNull(instance.provideApiServiceSc(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
