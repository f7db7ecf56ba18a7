/*
 * Supplies CommercialsRepository objects for Dagger: create wraps a QRShopApiService provider, and
 * get builds an instance with the no-argument constructor and then injects the service field
 * through CommercialsRepository_MembersInjector.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommercialsRepository_Factory implements Factory<CommercialsRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public CommercialsRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public CommercialsRepository get() {
    CommercialsRepository instance = newInstance();
    CommercialsRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static CommercialsRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new CommercialsRepository_Factory(qrShopApiServiceProvider);
  }

  /**
   * Returns an instance whose qrShopApiService is still null; get fills it in right after.
   */
  public static CommercialsRepository newInstance() {
    return new CommercialsRepository();
  }
}
