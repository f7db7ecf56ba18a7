/*
 * Dagger factory that creates a FaraGrijaRepository with its no-argument constructor and then
 * assigns its QRShopApiService through QRShopRepoInterface_MembersInjector.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaraGrijaRepository_Factory implements Factory<FaraGrijaRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public FaraGrijaRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public FaraGrijaRepository get() {
    FaraGrijaRepository instance = newInstance();
    // A fresh value is requested from the provider on each get() call.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static FaraGrijaRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new FaraGrijaRepository_Factory(qrShopApiServiceProvider);
  }

  /**
   * Leaves the service unset, so callers must inject it before use.
   */
  public static FaraGrijaRepository newInstance() {
    return new FaraGrijaRepository();
  }
}
