/*
 * Supplies GetSocialScreenRepository instances. The no-argument constructor creates the object,
 * and the API service from the provider is then injected through
 * QRShopRepoInterface_MembersInjector.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSocialScreenRepository_Factory implements Factory<GetSocialScreenRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public GetSocialScreenRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public GetSocialScreenRepository get() {
    GetSocialScreenRepository instance = newInstance();
    // The provider is consulted for every new repository, and each get builds a separate instance,
    // so no object is cached here.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static GetSocialScreenRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new GetSocialScreenRepository_Factory(qrShopApiServiceProvider);
  }

  /**
   * Returns an object without its API service; get adds that afterwards.
   */
  public static GetSocialScreenRepository newInstance() {
    return new GetSocialScreenRepository();
  }
}
