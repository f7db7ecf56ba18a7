/*
 * Builds GetUserInfoRepository objects in two steps. The no-argument constructor creates each one,
 * then GetUserInfoRepository_MembersInjector writes the API service taken from the provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserInfoRepository_Factory implements Factory<GetUserInfoRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public GetUserInfoRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public GetUserInfoRepository get() {
    GetUserInfoRepository instance = newInstance();
    // The provider is called on every get, and each get returns a new repository; skipping this
    // leaves qrShopApiService null.
    GetUserInfoRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static GetUserInfoRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new GetUserInfoRepository_Factory(qrShopApiServiceProvider);
  }

  /**
   * Gives an instance with no API service; get performs that injection.
   */
  public static GetUserInfoRepository newInstance() {
    return new GetUserInfoRepository();
  }
}
