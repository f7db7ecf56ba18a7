/*
 * Injects the API service into an existing MarketingRepository. injectMembers reads the stored
 * provider once per call and delegates the field write to QRShopRepoInterface_MembersInjector, as
 * the matching factory also does.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketingRepository_MembersInjector implements MembersInjector<MarketingRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public MarketingRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<MarketingRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new MarketingRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(MarketingRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
