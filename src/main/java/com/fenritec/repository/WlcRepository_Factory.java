/*
 * Produces WlcRepository instances by constructing one with no arguments, then setting its API
 * service through QRShopRepoInterface's static injector. Each get() call takes a fresh service
 * from the provider. create and the constructor only keep the provider, and nothing is fetched
 * until get().
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WlcRepository_Factory implements Factory<WlcRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public WlcRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public WlcRepository get() {
    WlcRepository instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static WlcRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new WlcRepository_Factory(qrShopApiServiceProvider);
  }

  public static WlcRepository newInstance() {
    return new WlcRepository();
  }
}
