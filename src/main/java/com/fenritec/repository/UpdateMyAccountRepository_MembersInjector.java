/*
 * Fills the API service into an existing UpdateMyAccountRepository. create or the constructor keep
 * a provider, and each injectMembers call takes one service from it and hands it to
 * QRShopRepoInterface's static injector, the same path the factory uses.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateMyAccountRepository_MembersInjector implements MembersInjector<UpdateMyAccountRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public UpdateMyAccountRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<UpdateMyAccountRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new UpdateMyAccountRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(UpdateMyAccountRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
