/*
 * Fills the API service on an existing ParkingRepository. injectMembers reads the stored provider
 * on each call and delegates the write to QRShopRepoInterface_MembersInjector, as the matching
 * factory does.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingRepository_MembersInjector implements MembersInjector<ParkingRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ParkingRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<ParkingRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ParkingRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(ParkingRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
