/*
 * Dagger factory for FaqRepository: get() constructs it with the no-argument constructor and then
 * assigns its QRShopApiService field from the provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqRepository_Factory implements Factory<FaqRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public FaqRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public FaqRepository get() {
    FaqRepository instance = newInstance();
    // Field injection has to follow construction, because an instance from newInstance() alone has
    // a null service.
    FaqRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static FaqRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new FaqRepository_Factory(qrShopApiServiceProvider);
  }

  public static FaqRepository newInstance() {
    return new FaqRepository();
  }
}
