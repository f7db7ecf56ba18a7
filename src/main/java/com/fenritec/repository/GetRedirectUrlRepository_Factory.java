/*
 * Produces GetRedirectUrlRepository objects. It constructs each one with the no-argument
 * constructor, then sets its API service through QRShopRepoInterface_MembersInjector using a value
 * from the stored provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRedirectUrlRepository_Factory implements Factory<GetRedirectUrlRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public GetRedirectUrlRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public GetRedirectUrlRepository get() {
    GetRedirectUrlRepository instance = newInstance();
    // Runs on every get with a newly requested service; the repository is not usable for API calls
    // until this has happened.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static GetRedirectUrlRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new GetRedirectUrlRepository_Factory(qrShopApiServiceProvider);
  }

  /**
   * Only constructs the object; the API service must still be injected before use.
   */
  public static GetRedirectUrlRepository newInstance() {
    return new GetRedirectUrlRepository();
  }
}
