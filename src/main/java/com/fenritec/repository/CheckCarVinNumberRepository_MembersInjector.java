/*
 * Fills in the QRShopApiService dependency of a CheckCarVinNumberRepository for Dagger: create
 * wraps a provider, and each injectMembers call draws one service from it.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckCarVinNumberRepository_MembersInjector implements MembersInjector<CheckCarVinNumberRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public CheckCarVinNumberRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<CheckCarVinNumberRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new CheckCarVinNumberRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(CheckCarVinNumberRepository instance) {
    // Hands the assignment to QRShopRepoInterface_MembersInjector instead of writing a field here.
    // provider.get runs on every injection.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
