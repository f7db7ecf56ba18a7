/*
 * Fills the API service of an AutogariRepository that already exists. injectMembers reads the
 * provider on each call and hands the value to QRShopRepoInterface_MembersInjector, which does the
 * assignment. This class never constructs a repository itself.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutogariRepository_MembersInjector implements MembersInjector<AutogariRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public AutogariRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<AutogariRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new AutogariRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(AutogariRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
