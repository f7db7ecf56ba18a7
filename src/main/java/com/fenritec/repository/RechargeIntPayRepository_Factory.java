/*
 * Builds RechargeIntPayRepository instances for dependency injection: get creates one with the
 * no-argument constructor, then sets its API service field from the provider through the members
 * injector.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeIntPayRepository_Factory implements Factory<RechargeIntPayRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public RechargeIntPayRepository_Factory(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public RechargeIntPayRepository get() {
    // Each get call returns a new repository and asks the provider for a service again; until the
    // next line runs, the instance's service is null.
    RechargeIntPayRepository instance = newInstance();
    RechargeIntPayRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static RechargeIntPayRepository_Factory create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new RechargeIntPayRepository_Factory(qrShopApiServiceProvider);
  }

  public static RechargeIntPayRepository newInstance() {
    return new RechargeIntPayRepository();
  }
}
