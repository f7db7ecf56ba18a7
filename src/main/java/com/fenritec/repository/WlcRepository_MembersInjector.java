/*
 * Sets the API service on an existing WlcRepository. Each injectMembers call takes one service
 * from the held provider and passes it to QRShopRepoInterface's static injector, the same
 * assignment WlcRepository_Factory makes after construction.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WlcRepository_MembersInjector implements MembersInjector<WlcRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public WlcRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<WlcRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new WlcRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(WlcRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
