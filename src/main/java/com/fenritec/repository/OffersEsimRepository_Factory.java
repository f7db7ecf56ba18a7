/*
 * Creates OffersEsimRepository instances for Dagger. get constructs one with the no-argument
 * constructor and then sets its API service through QRShopRepoInterface_MembersInjector, asking
 * the provider again on every call. newInstance leaves out that step.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersEsimRepository_Factory implements Factory<OffersEsimRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public OffersEsimRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public OffersEsimRepository get() {
    OffersEsimRepository instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static OffersEsimRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new OffersEsimRepository_Factory(qrShopApiServiceProvider);
  }

  public static OffersEsimRepository newInstance() {
    return new OffersEsimRepository();
  }
}
