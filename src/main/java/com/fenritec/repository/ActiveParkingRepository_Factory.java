/*
 * Builds ActiveParkingRepository instances for Dagger by calling the no-argument constructor and
 * then setting qrShopApiService from the provider. The setter it uses is
 * QRShopRepoInterface_MembersInjector's static injectQrShopApiService, which accepts an
 * ActiveParkingRepository, rather than a setter of ActiveParkingRepository's own.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveParkingRepository_Factory implements Factory<ActiveParkingRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ActiveParkingRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public ActiveParkingRepository get() {
    // Each get call creates a new repository and requests a service from the provider again.
    ActiveParkingRepository instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static ActiveParkingRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ActiveParkingRepository_Factory(qrShopApiServiceProvider);
  }

  public static ActiveParkingRepository newInstance() {
    return new ActiveParkingRepository();
  }
}
