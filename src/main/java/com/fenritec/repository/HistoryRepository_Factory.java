/*
 * Creates HistoryRepository instances by calling the no-argument constructor and then injecting
 * the API service from the provider through HistoryRepository_MembersInjector.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public HistoryRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public HistoryRepository get() {
    HistoryRepository instance = newInstance();
    // Performed for each new repository with a fresh provider value; without it, getHistoryData
    // would have no service to call.
    HistoryRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static HistoryRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new HistoryRepository_Factory(qrShopApiServiceProvider);
  }

  /**
   * Construction only; the service field is still empty afterwards.
   */
  public static HistoryRepository newInstance() {
    return new HistoryRepository();
  }
}
