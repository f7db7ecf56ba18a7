/*
 * Supplies TravelCurrencyRepository objects to Dagger. get calls the empty constructor, then fills
 * the API service field through the static injector method, so the repo can send requests as soon
 * as it is returned.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TravelCurrencyRepository_Factory implements Factory<TravelCurrencyRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public TravelCurrencyRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public TravelCurrencyRepository get() {
    TravelCurrencyRepository instance = newInstance();
    // Without this step qrShopApiService stays null, and getCurrency calls the service directly.
    TravelCurrencyRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static TravelCurrencyRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new TravelCurrencyRepository_Factory(qrShopApiServiceProvider);
  }

  public static TravelCurrencyRepository newInstance() {
    return new TravelCurrencyRepository();
  }
}
