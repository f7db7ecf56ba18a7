/*
 * Creates AddDeleteCarRepository instances for Dagger. get builds one with the no-argument
 * constructor, then sets its qrShopApiService through QRShopRepoInterface_MembersInjector's static
 * injector, which accepts an AddDeleteCarRepository. The static create and newInstance methods let
 * callers build the factory or a bare repository.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddDeleteCarRepository_Factory implements Factory<AddDeleteCarRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public AddDeleteCarRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public AddDeleteCarRepository get() {
    AddDeleteCarRepository instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static AddDeleteCarRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new AddDeleteCarRepository_Factory(qrShopApiServiceProvider);
  }

  // The returned repository has qrShopApiService unset until an injector fills it.
  public static AddDeleteCarRepository newInstance() {
    return new AddDeleteCarRepository();
  }
}
