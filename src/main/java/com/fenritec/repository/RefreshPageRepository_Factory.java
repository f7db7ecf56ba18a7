/*
 * Builds RefreshPageRepository instances for Dagger. get calls the no-argument constructor and
 * then sets the QRShopApiService field from the provider, so each call returns a new repository
 * that is ready for getRefreshUrl.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefreshPageRepository_Factory implements Factory<RefreshPageRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public RefreshPageRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public RefreshPageRepository get() {
    RefreshPageRepository instance = newInstance();
    // Injection must happen after newInstance, because the service is a field and not a
    // constructor argument.
    RefreshPageRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static RefreshPageRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new RefreshPageRepository_Factory(qrShopApiServiceProvider);
  }

  public static RefreshPageRepository newInstance() {
    return new RefreshPageRepository();
  }
}
