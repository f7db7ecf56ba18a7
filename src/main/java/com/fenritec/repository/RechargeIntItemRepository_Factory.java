/*
 * Creates RechargeIntItemRepository instances for the injection graph. get() calls the no-argument
 * constructor and then sets the QRShopApiServiceSc field through the members injector's static
 * setter. Each call returns a new repository with a service freshly taken from the provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeIntItemRepository_Factory implements Factory<RechargeIntItemRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public RechargeIntItemRepository_Factory(Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public RechargeIntItemRepository get() {
    RechargeIntItemRepository instance = newInstance();
    // The repository is returned only after its service is set, so it never leaves here with a
    // null service.
    RechargeIntItemRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static RechargeIntItemRepository_Factory create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new RechargeIntItemRepository_Factory(qrShopApiServiceProvider);
  }

  public static RechargeIntItemRepository newInstance() {
    return new RechargeIntItemRepository();
  }
}
