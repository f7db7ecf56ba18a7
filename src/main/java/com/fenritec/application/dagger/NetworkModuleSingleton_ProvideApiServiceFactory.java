/*
 * Joins a Retrofit provider to NetworkModuleSingleton.provideApiService as a Factory, so a
 * component can create QRShopApiService lazily. Each get pulls a Retrofit from the provider and
 * asks the module to build the service; any sharing of the result comes from a scoped provider
 * that wraps this factory.
 */
package com.fenritec.application.dagger;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModuleSingleton_ProvideApiServiceFactory implements Factory<QRShopApiService> {
  private final NetworkModuleSingleton module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModuleSingleton_ProvideApiServiceFactory(NetworkModuleSingleton module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QRShopApiService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static NetworkModuleSingleton_ProvideApiServiceFactory create(
      NetworkModuleSingleton module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModuleSingleton_ProvideApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException with the message below when the module returns null. The static
   * form lets callers build the service without a factory instance.
   */
  public static QRShopApiService provideApiService(NetworkModuleSingleton instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
