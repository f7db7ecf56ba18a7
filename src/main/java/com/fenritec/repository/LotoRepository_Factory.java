/*
 * Creates LotoRepository instances for Dagger. get constructs one with the no-argument constructor
 * and then sets its API service through QRShopRepoInterface_MembersInjector, asking the provider
 * for a value on each call. newInstance skips that injection step.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotoRepository_Factory implements Factory<LotoRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public LotoRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public LotoRepository get() {
    LotoRepository instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static LotoRepository_Factory create(Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new LotoRepository_Factory(qrShopApiServiceProvider);
  }

  public static LotoRepository newInstance() {
    return new LotoRepository();
  }
}
