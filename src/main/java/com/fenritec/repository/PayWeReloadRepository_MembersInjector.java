/*
 * Members injector for an existing PayWeReloadRepository. injectMembers reads the provider once
 * per call and delegates to QRShopRepoInterface_MembersInjector. The factory makes the same call,
 * so instances built either way get their service set alike.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayWeReloadRepository_MembersInjector implements MembersInjector<PayWeReloadRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public PayWeReloadRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<PayWeReloadRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new PayWeReloadRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(PayWeReloadRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
