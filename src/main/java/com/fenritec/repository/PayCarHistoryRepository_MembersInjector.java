/*
 * Dagger members injector for an already-built PayCarHistoryRepository. injectMembers takes one
 * service from the provider per call and passes it, with the instance, to
 * QRShopRepoInterface_MembersInjector. The factory in this package uses the same static call, so
 * both paths set the service the same way.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCarHistoryRepository_MembersInjector implements MembersInjector<PayCarHistoryRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public PayCarHistoryRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<PayCarHistoryRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new PayCarHistoryRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(PayCarHistoryRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
