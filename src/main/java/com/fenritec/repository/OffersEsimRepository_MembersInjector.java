/*
 * Injects the API service into an existing OffersEsimRepository. injectMembers takes one value
 * from the stored provider and passes it to
 * QRShopRepoInterface_MembersInjector.injectQrShopApiService, the same call the matching factory
 * makes.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersEsimRepository_MembersInjector implements MembersInjector<OffersEsimRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public OffersEsimRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<OffersEsimRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new OffersEsimRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(OffersEsimRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
