/*
 * Produces TransportSummaryRepository objects for Dagger. get builds the repo with its empty
 * constructor, then injects the API service through QRShopRepoInterface_MembersInjector, so every
 * instance is returned with that field already set.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransportSummaryRepository_Factory implements Factory<TransportSummaryRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public TransportSummaryRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public TransportSummaryRepository get() {
    TransportSummaryRepository instance = newInstance();
    // The provider is asked again on every get, so whether instances share one service depends on
    // how that provider is bound.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static TransportSummaryRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new TransportSummaryRepository_Factory(qrShopApiServiceProvider);
  }

  public static TransportSummaryRepository newInstance() {
    return new TransportSummaryRepository();
  }
}
