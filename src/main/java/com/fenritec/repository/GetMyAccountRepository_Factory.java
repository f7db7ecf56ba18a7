/*
 * Creates GetMyAccountRepository instances by running the no-argument constructor and then
 * injecting the API service. The injection goes through QRShopRepoInterface_MembersInjector rather
 * than an injector named after this type.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyAccountRepository_Factory implements Factory<GetMyAccountRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public GetMyAccountRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public GetMyAccountRepository get() {
    GetMyAccountRepository instance = newInstance();
    // Each get reads a fresh value from the provider and returns a new repository, so this factory
    // never hands out the same instance twice.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static GetMyAccountRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new GetMyAccountRepository_Factory(qrShopApiServiceProvider);
  }

  /**
   * Without the injection done in get, the returned object has no API service set.
   */
  public static GetMyAccountRepository newInstance() {
    return new GetMyAccountRepository();
  }
}
