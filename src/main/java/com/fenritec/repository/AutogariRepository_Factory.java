/*
 * Builds AutogariRepository objects for Dagger. get() calls the no-argument constructor, then
 * passes the new object and the provider's current value to QRShopRepoInterface_MembersInjector,
 * which sets the API service. The field is therefore filled after construction, not through the
 * constructor.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutogariRepository_Factory implements Factory<AutogariRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public AutogariRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public AutogariRepository get() {
    AutogariRepository instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static AutogariRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new AutogariRepository_Factory(qrShopApiServiceProvider);
  }

  /**
   * Returns an object whose API service is not yet set; get() fills it right after.
   */
  public static AutogariRepository newInstance() {
    return new AutogariRepository();
  }
}
