/*
 * Supplies AddDeleteFavoriteRepository instances for Dagger. get constructs a repository, then
 * writes its qrShopApiService through
 * AddDeleteFavoriteRepository_MembersInjector.injectQrShopApiService, using a service taken from
 * the provider. Each call yields a separate repository, so each one has its own LiveData and its
 * own disposable state.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddDeleteFavoriteRepository_Factory implements Factory<AddDeleteFavoriteRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public AddDeleteFavoriteRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public AddDeleteFavoriteRepository get() {
    AddDeleteFavoriteRepository instance = newInstance();
    AddDeleteFavoriteRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static AddDeleteFavoriteRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new AddDeleteFavoriteRepository_Factory(qrShopApiServiceProvider);
  }

  public static AddDeleteFavoriteRepository newInstance() {
    return new AddDeleteFavoriteRepository();
  }
}
