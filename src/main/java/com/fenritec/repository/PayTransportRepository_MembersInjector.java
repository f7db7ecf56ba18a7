/*
 * Members injector for an existing PayTransportRepository. injectMembers asks the provider for one
 * service per call and hands it to QRShopRepoInterface_MembersInjector's static injector. The
 * factory uses the same call, so both routes set the service alike.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayTransportRepository_MembersInjector implements MembersInjector<PayTransportRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public PayTransportRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<PayTransportRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new PayTransportRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(PayTransportRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
