/*
 * Injects the API service into an existing PayBy24PayRepository. injectMembers takes a value from
 * the stored provider and hands it to QRShopRepoInterface_MembersInjector.injectQrShopApiService,
 * the same static call the matching factory uses.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayBy24PayRepository_MembersInjector implements MembersInjector<PayBy24PayRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public PayBy24PayRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<PayBy24PayRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new PayBy24PayRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(PayBy24PayRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
