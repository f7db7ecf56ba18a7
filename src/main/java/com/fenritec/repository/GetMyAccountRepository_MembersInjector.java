/*
 * Injects the API service into an existing GetMyAccountRepository. The field write is delegated to
 * QRShopRepoInterface_MembersInjector, so this class keeps only the provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetMyAccountRepository_MembersInjector implements MembersInjector<GetMyAccountRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public GetMyAccountRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<GetMyAccountRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new GetMyAccountRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(GetMyAccountRepository instance) {
    // The provider is read on every call, and any service already set on the instance is replaced.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
