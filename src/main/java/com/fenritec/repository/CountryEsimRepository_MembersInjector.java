/*
 * Injects QRShopApiService into an existing CountryEsimRepository for Dagger: create wraps a
 * provider, and each injectMembers call draws one service from it.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryEsimRepository_MembersInjector implements MembersInjector<CountryEsimRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public CountryEsimRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<CountryEsimRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new CountryEsimRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(CountryEsimRepository instance) {
    // The write goes to QRShopRepoInterface_MembersInjector, the same call
    // CountryEsimRepository_Factory makes after construction.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
