/*
 * Creates MarketingRepository instances for Dagger. get builds one with the no-argument
 * constructor, then writes the API service through QRShopRepoInterface_MembersInjector using a
 * value taken from the provider on that call. create only wraps the provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingRepository_Factory implements Factory<MarketingRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public MarketingRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public MarketingRepository get() {
    MarketingRepository instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static MarketingRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new MarketingRepository_Factory(qrShopApiServiceProvider);
  }

  public static MarketingRepository newInstance() {
    return new MarketingRepository();
  }
}
