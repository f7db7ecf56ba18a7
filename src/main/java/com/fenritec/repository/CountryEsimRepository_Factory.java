/*
 * Builds CountryEsimRepository objects for Dagger: get creates one with the no-argument
 * constructor, then sets its service through QRShopRepoInterface_MembersInjector using a
 * QRShopApiService drawn from the held provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryEsimRepository_Factory implements Factory<CountryEsimRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public CountryEsimRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public CountryEsimRepository get() {
    CountryEsimRepository instance = newInstance();
    // The injector for QRShopRepoInterface is used here, not one for CountryEsimRepository. A
    // fresh service is drawn from the provider on each get.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static CountryEsimRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new CountryEsimRepository_Factory(qrShopApiServiceProvider);
  }

  public static CountryEsimRepository newInstance() {
    return new CountryEsimRepository();
  }
}
