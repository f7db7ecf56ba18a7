/*
 * Builds CheckCarVinNumberRepository objects for Dagger. get() constructs one with the empty
 * constructor, then passes it and the provider's current value to
 * QRShopRepoInterface_MembersInjector, which sets the API service. The provider is read once for
 * each get() call.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckCarVinNumberRepository_Factory implements Factory<CheckCarVinNumberRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public CheckCarVinNumberRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public CheckCarVinNumberRepository get() {
    CheckCarVinNumberRepository instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static CheckCarVinNumberRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new CheckCarVinNumberRepository_Factory(qrShopApiServiceProvider);
  }

  /**
   * The returned object has no API service until it is injected.
   */
  public static CheckCarVinNumberRepository newInstance() {
    return new CheckCarVinNumberRepository();
  }
}
