/*
 * Dagger factory for PayWeReloadRepository. get constructs the repository with no arguments, then
 * asks the provider for a QRShopApiService and hands both to QRShopRepoInterface_MembersInjector.
 * Each get repeats this, giving a new injected instance every time.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayWeReloadRepository_Factory implements Factory<PayWeReloadRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public PayWeReloadRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public PayWeReloadRepository get() {
    PayWeReloadRepository instance = newInstance();
    // The service is set through the QRShopRepoInterface static injector, not one specific to
    // PayWeReloadRepository.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static PayWeReloadRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new PayWeReloadRepository_Factory(qrShopApiServiceProvider);
  }

  public static PayWeReloadRepository newInstance() {
    return new PayWeReloadRepository();
  }
}
