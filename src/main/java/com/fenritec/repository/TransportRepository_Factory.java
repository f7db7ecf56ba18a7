/*
 * Creates TransportRepository objects for Dagger. Each get call constructs a new repo, then sets
 * its API service through QRShopRepoInterface_MembersInjector rather than an injector of its own.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransportRepository_Factory implements Factory<TransportRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public TransportRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public TransportRepository get() {
    TransportRepository instance = newInstance();
    // The QRShopRepoInterface injector is used here, so the service field set is the one that
    // injector writes.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static TransportRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new TransportRepository_Factory(qrShopApiServiceProvider);
  }

  public static TransportRepository newInstance() {
    return new TransportRepository();
  }
}
