/*
 * Dagger factory for PayTransportRepository. It builds the repository through its no-arg
 * constructor, then takes a service from the provider and passes it to
 * QRShopRepoInterface_MembersInjector. It does this again on each get call, so every call yields a
 * new, separately injected instance.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayTransportRepository_Factory implements Factory<PayTransportRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public PayTransportRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public PayTransportRepository get() {
    PayTransportRepository instance = newInstance();
    // The service is set through the QRShopRepoInterface static injector rather than one belonging
    // to PayTransportRepository.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static PayTransportRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new PayTransportRepository_Factory(qrShopApiServiceProvider);
  }

  public static PayTransportRepository newInstance() {
    return new PayTransportRepository();
  }
}
