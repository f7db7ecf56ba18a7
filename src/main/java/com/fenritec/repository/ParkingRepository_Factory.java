/*
 * Creates ParkingRepository instances for Dagger. get builds one with the no-argument constructor,
 * then writes the API service through QRShopRepoInterface_MembersInjector with a fresh value from
 * the provider. create only wraps the provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkingRepository_Factory implements Factory<ParkingRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ParkingRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public ParkingRepository get() {
    ParkingRepository instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static ParkingRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ParkingRepository_Factory(qrShopApiServiceProvider);
  }

  public static ParkingRepository newInstance() {
    return new ParkingRepository();
  }
}
