/*
 * Creates PayBy24PayRepository instances for Dagger. get constructs one with the no-argument
 * constructor and then sets its API service through QRShopRepoInterface_MembersInjector, using a
 * value taken from the provider on that call. newInstance skips injection.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayBy24PayRepository_Factory implements Factory<PayBy24PayRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public PayBy24PayRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public PayBy24PayRepository get() {
    PayBy24PayRepository instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static PayBy24PayRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new PayBy24PayRepository_Factory(qrShopApiServiceProvider);
  }

  public static PayBy24PayRepository newInstance() {
    return new PayBy24PayRepository();
  }
}
