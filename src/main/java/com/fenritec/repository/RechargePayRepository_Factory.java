/*
 * Builds RechargePayRepository instances for dependency injection: get calls the empty
 * constructor, then sets the API service field from the provider through the members injector.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargePayRepository_Factory implements Factory<RechargePayRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public RechargePayRepository_Factory(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public RechargePayRepository get() {
    // Every get call makes a separate repository and asks the provider for a service again; the
    // field is null until the next line.
    RechargePayRepository instance = newInstance();
    RechargePayRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static RechargePayRepository_Factory create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new RechargePayRepository_Factory(qrShopApiServiceProvider);
  }

  public static RechargePayRepository newInstance() {
    return new RechargePayRepository();
  }
}
