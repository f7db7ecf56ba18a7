/*
 * Dagger factory that builds an ExternalProductsRepository with its no-argument constructor and
 * then fills its QRShopApiService field from the held provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalProductsRepository_Factory implements Factory<ExternalProductsRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ExternalProductsRepository_Factory(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public ExternalProductsRepository get() {
    // The provider is queried on every get(), so each new repository receives whatever instance
    // the provider supplies at that moment. Injection goes through
    // QRShopRepoInterface_MembersInjector.
    ExternalProductsRepository instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static ExternalProductsRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ExternalProductsRepository_Factory(qrShopApiServiceProvider);
  }

  /**
   * Returns a bare instance whose service field is not yet set.
   */
  public static ExternalProductsRepository newInstance() {
    return new ExternalProductsRepository();
  }
}
