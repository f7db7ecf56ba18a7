/*
 * Dagger factory that builds a PayCarHistoryRepository with its no-arg constructor and then sets
 * its API service on it. Each get call asks the provider for the service afresh, so every instance
 * holds whatever the provider returns at that moment.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayCarHistoryRepository_Factory implements Factory<PayCarHistoryRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public PayCarHistoryRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public PayCarHistoryRepository get() {
    PayCarHistoryRepository instance = newInstance();
    // The service is set through the static injector of QRShopRepoInterface_MembersInjector, not
    // through a PayCarHistoryRepository-specific one.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static PayCarHistoryRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new PayCarHistoryRepository_Factory(qrShopApiServiceProvider);
  }

  public static PayCarHistoryRepository newInstance() {
    return new PayCarHistoryRepository();
  }
}
