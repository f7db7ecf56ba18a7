/*
 * Fills the API service of an already built GetRedirectUrlRepository. The actual assignment
 * happens in QRShopRepoInterface_MembersInjector, which this class calls with the service from its
 * provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetRedirectUrlRepository_MembersInjector implements MembersInjector<GetRedirectUrlRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public GetRedirectUrlRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<GetRedirectUrlRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new GetRedirectUrlRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(GetRedirectUrlRepository instance) {
    // Each call obtains a service from the provider and overwrites whatever the instance held
    // before.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
