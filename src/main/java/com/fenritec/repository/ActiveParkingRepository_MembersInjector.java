/*
 * Injects qrShopApiService into an existing ActiveParkingRepository. It defines no setter of its
 * own: injectMembers fetches a service from its provider and passes it to
 * QRShopRepoInterface_MembersInjector.injectQrShopApiService, the same call
 * ActiveParkingRepository_Factory makes after construction.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveParkingRepository_MembersInjector implements MembersInjector<ActiveParkingRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ActiveParkingRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<ActiveParkingRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ActiveParkingRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(ActiveParkingRepository instance) {
    // A new provider lookup happens on each injectMembers call.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
