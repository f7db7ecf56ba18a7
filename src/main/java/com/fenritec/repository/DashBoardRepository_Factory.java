/*
 * Builds DashBoardRepository instances for Dagger: get() calls the no-argument constructor, then
 * sets qrShopApiService through DashBoardRepository_MembersInjector with a service drawn from the
 * provider on each call. create wraps a provider, while newInstance returns an instance whose api
 * service is not yet assigned.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashBoardRepository_Factory implements Factory<DashBoardRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public DashBoardRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public DashBoardRepository get() {
    DashBoardRepository instance = newInstance();
    DashBoardRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static DashBoardRepository_Factory create(Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new DashBoardRepository_Factory(qrShopApiServiceProvider);
  }

  public static DashBoardRepository newInstance() {
    return new DashBoardRepository();
  }
}
